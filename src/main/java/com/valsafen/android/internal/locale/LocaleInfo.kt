package com.valsafen.android.internal.locale

import java.util.Locale

/** A language, and optionally the country it is spoken in. */
data class LocaleInfo(val language: String, val country: String? = null) {
    fun toLocale(): Locale = if (country.isNullOrEmpty()) Locale(language) else Locale(language, country)
}
