package com.valsafen.android.internal.preferences

import android.content.Context
import android.content.SharedPreferences

/** Opens the preferences file of the app's settings screens. */
class PreferencesProvider(private val context: Context) {
    fun sharedPreferences(): SharedPreferences =
        context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
}
