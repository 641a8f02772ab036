/*
 * Builds a Context that carries the app's chosen locale. wrapContext takes the saved locale, or
 * the device default when none is saved, and lets resolveLocale map it. The generator then derives
 * a context from the result.
 */
package com.valsafen.android.internal.injection

import android.content.Context
import com.valsafen.android.internal.locale.LocaleInfo
import com.valsafen.android.internal.language.LanguageRepository
import com.valsafen.android.internal.tr0.a
import com.valsafen.android.internal.localization.ContextWithLocaleGenerator
import java.util.Locale

internal class LocaleContextWrapper @a constructor(
    private val languageRepository: LanguageRepository,
    private val contextWithLocaleGenerator: ContextWithLocaleGenerator
) {

    /**
     * Locale.getDefault is read on each call, so the result follows changes to the default.
     */
    private fun currentLocale(): LocaleInfo {
        return LocaleInfo(Locale.getDefault().language, country = Locale.getDefault().country)
    }

    fun wrapContext(localeContext: Context): Context {
        val locale = languageRepository.resolveLocale(languageRepository.savedLocale() ?: currentLocale())
        return contextWithLocaleGenerator.generate(localeContext, locale)
    }
}
