package com.valsafen.android.internal.a00

import com.dravono.apps.android.ui.me.settings.SettingsFragment

/** Injects the settings screen. */
interface b {
    fun I0(settingsFragment: SettingsFragment)
}
