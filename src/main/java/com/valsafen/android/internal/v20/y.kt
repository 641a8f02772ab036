package com.valsafen.android.internal.v20

/** How an exhibitor list is shown. */
enum class y {
    LIST,
    GRID,
}
