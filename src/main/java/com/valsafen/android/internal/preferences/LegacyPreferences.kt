package com.valsafen.android.internal.preferences

import javax.inject.Qualifier

/** The app's "preferences" file. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class LegacyPreferences
