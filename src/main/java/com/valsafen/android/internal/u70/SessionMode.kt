package com.valsafen.android.internal.u70

/**
 * How the app is being used: with a signed-in user, as a guest who skipped login, or neither.
 */
enum class SessionMode {
    LOGGED_IN,
    GUEST_MODE,
    LOGGED_OUT,
}
