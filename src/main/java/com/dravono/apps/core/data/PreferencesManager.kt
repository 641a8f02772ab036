package com.dravono.apps.core.data

import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import com.valsafen.android.internal.data.LocalStorage
import com.valsafen.android.internal.preferences.AppPreferences
import javax.inject.Inject
import javax.inject.Singleton

/**
 * UI flags and choices kept in the app's "preferences" SharedPreferences (see PreferencesModule).
 */
@Singleton
class PreferencesManager @Inject constructor(
    private val preferences: SharedPreferences,
) : AppPreferences, LocalStorage {
    var alreadyLaunchedProductsHint: Boolean
        get() = preferences.getBoolean(KEY_PRODUCTS_HINT, false)
        set(value) = preferences.edit { putBoolean(KEY_PRODUCTS_HINT, value) }

    var myMeetingsHideEmptySlots: Boolean
        get() = preferences.getBoolean(KEY_HIDE_EMPTY_SLOTS, false)
        set(value) = preferences.edit { putBoolean(KEY_HIDE_EMPTY_SLOTS, value) }

    /** An AppCompatDelegate night mode; follows the system until the user picks one. */
    var themeMode: Int
        get() = preferences.getInt(KEY_THEME_MODE, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        set(value) = preferences.edit { putInt(KEY_THEME_MODE, value) }

    /** The key of the chosen contacts sort mode, or null for the default. */
    var contactsSortMode: String?
        get() = preferences.getString(KEY_CONTACTS_SORT_MODE, null)
        set(value) = preferences.edit { putString(KEY_CONTACTS_SORT_MODE, value) }

    fun getAlreadyLaunchedCardScanHint(): Boolean = preferences.getBoolean(KEY_CARD_SCAN_HINT, false)

    fun setAlreadyLaunchedCardScanHint(value: Boolean) {
        preferences.edit { putBoolean(KEY_CARD_SCAN_HINT, value) }
    }

    /** Whether the single community has already been opened in this launch of the app. */
    fun isAlreadyLaunchedSingleCommunity(): Boolean = preferences.getBoolean(KEY_SINGLE_COMMUNITY, false)

    fun setAlreadyLaunchedSingleCommunity(value: Boolean) {
        preferences.edit { putBoolean(KEY_SINGLE_COMMUNITY, value) }
    }

    /** Whether the user has accepted the current terms and conditions. */
    fun isTermsAccepted(userId: String): Boolean = preferences.getBoolean(KEY_TERMS_ACCEPTED + userId, false)

    fun setTermsAccepted(userId: String) {
        preferences.edit { putBoolean(KEY_TERMS_ACCEPTED + userId, true) }
    }

    private companion object {
        const val KEY_PRODUCTS_HINT = "already_launched_products_hint"
        const val KEY_CARD_SCAN_HINT = "already_launched_card_scan_hint"
        const val KEY_SINGLE_COMMUNITY = "already_launched_single_community"
        const val KEY_HIDE_EMPTY_SLOTS = "my_meetings_hide_empty_slots"
        const val KEY_THEME_MODE = "theme_mode"
        const val KEY_CONTACTS_SORT_MODE = "contacts_sort_mode"
        const val KEY_TERMS_ACCEPTED = "terms_accepted_"
    }
}
