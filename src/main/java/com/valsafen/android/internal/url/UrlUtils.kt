package com.valsafen.android.internal.url

/** Web addresses as the user types them and as they are stored. */
object UrlUtils {
    private const val DEFAULT_SCHEME = "https://"

    /** The typed text without surrounding blanks. */
    fun normalize(text: String): String = text.trim()

    /** The address to store: blank stays empty, an address without a scheme gets https. */
    fun prepare(url: String): String {
        val trimmed = normalize(url)
        return when {
            trimmed.isEmpty() || trimmed == DEFAULT_SCHEME -> ""
            trimmed.contains("://") -> trimmed
            else -> DEFAULT_SCHEME + trimmed
        }
    }
}
