package com.valsafen.android.internal.localization

import android.content.Context
import android.content.res.Configuration
import com.valsafen.android.internal.locale.LocaleInfo

/** Makes a context whose resources resolve in the given locale. */
class ContextWithLocaleGenerator {
    fun generate(context: Context, locale: LocaleInfo): Context {
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale.toLocale())
        return context.createConfigurationContext(configuration)
    }
}
