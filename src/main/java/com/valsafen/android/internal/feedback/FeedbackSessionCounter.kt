package com.valsafen.android.internal.feedback

import android.content.SharedPreferences
import androidx.core.content.edit
import javax.inject.Inject
import javax.inject.Singleton

/** Counts cold starts of the app, kept in the app's "preferences" SharedPreferences. */
@Singleton
class FeedbackSessionCounter @Inject constructor(
    private val preferences: SharedPreferences,
) {
    val count: Int
        get() = preferences.getInt(KEY_COUNT, 0)

    /** Adds one start and returns the new count. */
    @Synchronized
    fun increment(): Int {
        val next = count + 1
        preferences.edit { putInt(KEY_COUNT, next) }
        return next
    }

    private companion object {
        const val KEY_COUNT = "feedback_session_count"
    }
}
