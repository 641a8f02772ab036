package com.valsafen.android.internal.t40

/** How a text tag is colored: with its own tint, or with the app's coloring (as TextTag.followAppColoring). */
enum class a {
    FIXED,
    FOLLOW_APP_COLORING,
}
