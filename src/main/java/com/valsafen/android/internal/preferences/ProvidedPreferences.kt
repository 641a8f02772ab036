package com.valsafen.android.internal.preferences

import javax.inject.Qualifier

/** The preferences that PreferencesProvider hands out. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ProvidedPreferences
