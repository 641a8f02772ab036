package com.valsafen.android.internal.backend

import androidx.annotation.StringRes
import com.valsafen.android.internal.component.R

/** The languages that the backend keeps for a user, and that the app can be shown in. */
enum class BackendLanguage(
    val languageCode: String,
    val languageCountry: String?,
    @StringRes val languageNameRes: Int,
) {
    ENGLISH("en", null, R.string.language_english),
    GERMAN("de", null, R.string.language_german),
    FRENCH("fr", null, R.string.language_french),
}
