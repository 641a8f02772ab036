package com.valsafen.android.internal.shortcuts

/** What a "my visit" shortcut opens. */
enum class ShortcutActionType {
    BOOKMARKED_SESSIONS,
    BOOKMARKED_EXHIBITORS,
    BOOKMARKED_PRODUCTS,
}
