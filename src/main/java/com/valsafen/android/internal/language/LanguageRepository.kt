package com.valsafen.android.internal.language

import android.content.SharedPreferences
import com.valsafen.android.internal.locale.LocaleInfo
import java.util.Locale

/** The app language the user chose, kept in preferences; with none saved, the app follows the device language. */
class LanguageRepository(
    private val preferences: SharedPreferences,
    private val supportedLanguages: Set<String> = SUPPORTED_LANGUAGES,
) {
    fun savedLocale(): LocaleInfo? {
        val language = preferences.getString(KEY_LANGUAGE, null) ?: return null
        return LocaleInfo(language, preferences.getString(KEY_COUNTRY, null))
    }

    /** The app's language: the chosen one, else the device's. */
    fun current(): LocaleInfo = savedLocale() ?: LocaleInfo(Locale.getDefault().language, Locale.getDefault().country)

    fun save(language: LocaleInfo) {
        preferences.edit().putString(KEY_LANGUAGE, language.language).putString(KEY_COUNTRY, language.country).apply()
    }

    /** [locale] if the app is translated to its language, else the default language. */
    fun resolveLocale(locale: LocaleInfo): LocaleInfo =
        if (locale.language in supportedLanguages) locale else LocaleInfo(DEFAULT_LANGUAGE)

    private companion object {
        const val KEY_LANGUAGE = "app_language"
        const val KEY_COUNTRY = "app_language_country"
        const val DEFAULT_LANGUAGE = "en"
        val SUPPORTED_LANGUAGES = com.valsafen.android.internal.backend.BackendLanguage.values().map { it.languageCode }.toSet()
    }
}
