package com.valsafen.android.internal.data

/**
 * The qualification repository's name for the app's stored preferences: implemented by
 * com.dravono.apps.core.data.PreferencesManager, the one store of them.
 */
interface LocalStorage
