package com.valsafen.android.internal.web

import android.net.Uri

/** Decides which links a web view hands to another app instead of loading them itself. */
object AppLinkChecker {
    // Schemes a web view can load; anything else (mailto:, tel:, market: ...) belongs to an app.
    private val WEB_SCHEMES = setOf("http", "https", "about", "data", "blob", "javascript", "intent")

    // Store pages, which the store app shows rather than a web page.
    private val STORE_HOSTS = setOf("play.google.com", "apps.apple.com", "itunes.apple.com")

    /** True when [url] names a scheme the web view cannot load, or an app store page. */
    fun shouldOpenExternally(url: String): Boolean {
        val uri = Uri.parse(url.trim())
        val scheme = uri.scheme?.lowercase() ?: return false
        if (scheme !in WEB_SCHEMES) return true
        val host = uri.host?.lowercase() ?: return false
        return host in STORE_HOSTS
    }
}
