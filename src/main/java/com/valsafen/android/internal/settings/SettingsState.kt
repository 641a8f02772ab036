/*
 * Holds the settings screen's state; the defaults describe a signed-out user with the automatic
 * theme and no error.
 */
package com.valsafen.android.internal.settings

import com.valsafen.android.internal.injection.ViewState

/** What the settings screen shows. */
data class SettingsState(
    val isLoggedIn: Boolean = false,
    val themeMode: ThemeMode = ThemeMode.AUTOMATIC,
    val onlineStatusVisible: Boolean = true,
    val error: String? = null,
) : ViewState {
    /**
     * Maps error onto the ViewState contract; null means no error.
     */
    override val errorMessage: String? get() = error
}
