package com.valsafen.android.internal.filtermodel

/** Whether a tree row shows its children; leaves are NOT_EXPANDABLE. */
enum class ExpandState { EXPANDED, COLLAPSED, NOT_EXPANDABLE }
