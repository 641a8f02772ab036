package com.valsafen.android.internal.u00

import android.net.Uri

/** Text helpers. */
object y {

    private const val FNV_OFFSET = -0x340d631b7bdddcdbL
    private const val FNV_PRIME = 0x100000001b3L

    /** [text] as a string, or null when it is null or blank. */
    @JvmStatic
    fun j(text: CharSequence?): String? = text?.toString()?.takeIf { it.isNotBlank() }

    /** [url] trimmed, with "https://" put in front when it has no scheme. */
    @JvmStatic
    fun p(url: String): String {
        val trimmed = url.trim()
        return if (Uri.parse(trimmed).scheme.isNullOrEmpty()) "https://$trimmed" else trimmed
    }

    /** A stable 64-bit number for the string [id] (FNV-1a), for adapters that need long item ids. */
    @JvmStatic
    fun q(id: String): Long {
        var hash = FNV_OFFSET
        for (byte in id.toByteArray(Charsets.UTF_8)) {
            hash = (hash xor (byte.toLong() and 0xff)) * FNV_PRIME
        }
        return hash
    }
}
