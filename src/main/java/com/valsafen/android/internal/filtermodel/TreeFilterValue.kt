package com.valsafen.android.internal.filtermodel

/** One value of a tree filter and whether it is chosen. */
data class TreeFilterValue(
    val id: String,
    val title: String,
    val description: String? = null,
    val checked: Boolean = false,
)
