package com.valsafen.android.internal.b30

/** Why the backend refused a scanned code. */
enum class c {
    USER_NOT_IN_EVENT,
    FEATURE_NOT_ALLOWED,
    CODE_NOT_FOUND,
}
