package com.valsafen.android.internal.backend

import android.content.SharedPreferences

/**
 * Whether a language action is pending: the user was asked to switch to the backend's language, or
 * chose one that the backend should take over ([synchronize]).
 */
class LanguageActionsRepository(private val preferences: SharedPreferences) {
    fun isPending(): Boolean = preferences.contains(KEY_PENDING)

    fun setPending(synchronize: Boolean) {
        preferences.edit().putBoolean(KEY_PENDING, synchronize).apply()
    }

    private companion object {
        const val KEY_PENDING = "language_action_pending"
    }
}
