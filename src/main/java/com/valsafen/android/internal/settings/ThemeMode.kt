package com.valsafen.android.internal.settings

/** The app's light or dark look; AUTOMATIC follows the system. */
enum class ThemeMode {
    LIGHT,
    DARK,
    AUTOMATIC,
}
