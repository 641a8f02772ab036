package com.valsafen.android.internal.me

import com.valsafen.android.internal.backend.BackendLanguage
import com.valsafen.android.internal.locale.Language

/** Maps between the app's languages and the backend's. */
object LanguageMapper {
    fun fromLanguage(language: Language): BackendLanguage? = fromCode(language.language)

    /** The backend language of a code such as "de" or "de-AT"; null for a language the app lacks. */
    fun fromCode(code: String): BackendLanguage? {
        val language = code.substringBefore('-').substringBefore('_').lowercase()
        return BackendLanguage.values().firstOrNull { it.languageCode == language }
    }

    fun toCode(language: Language?): String? = language?.let { fromLanguage(it)?.languageCode }
}
