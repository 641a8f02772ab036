package com.dravono.apps.android.ui.me.settings

/** One-off actions of the settings screen. */
sealed class SettingsEvent {
    data class ShowError(val message: String) : SettingsEvent()
    data class OpenWebSettings(val url: String) : SettingsEvent()
    object Back : SettingsEvent()
}
