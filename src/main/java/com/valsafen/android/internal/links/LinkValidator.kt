package com.valsafen.android.internal.links

/** Tells whether a link is one the app opens itself rather than in a web page. */
class LinkValidator(private val pattern: Regex) {

    fun isInternalLink(url: String): Boolean = pattern.matches(url.trim())
}
