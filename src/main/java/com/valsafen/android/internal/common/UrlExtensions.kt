package com.valsafen.android.internal.common

// "https://...", or "mailto:..." style; "host:8080/..." is a host with a port, not a scheme.
private val SCHEME = Regex("^(?:[a-zA-Z][a-zA-Z0-9+.-]*://|[a-zA-Z][a-zA-Z0-9+-]*:(?!\\d))")

/** The URL trimmed, with https:// in front when it names no scheme ("example.com/page"). */
fun String.normalizeUrl(): String {
    val url = trim()
    return when {
        url.isEmpty() || SCHEME.containsMatchIn(url) -> url
        url.startsWith("//") -> "https:$url"
        else -> "https://$url"
    }
}
