package com.valsafen.android.internal.x10

/** How an event lays out its home: its shortcuts as a list or as a grid. */
enum class f0 { GRID, LIST }
