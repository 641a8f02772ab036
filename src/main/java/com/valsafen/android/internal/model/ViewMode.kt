package com.valsafen.android.internal.model

/** How a list of exhibitors, people or products is laid out. */
enum class ViewMode {
    LIST,
    GRID,
    UNKNOWN,
}
