package com.valsafen.android.internal.preferences

/**
 * The program list's name for the app's stored preferences: implemented by
 * com.dravono.apps.core.data.PreferencesManager, the one store of them.
 */
interface AppPreferences
