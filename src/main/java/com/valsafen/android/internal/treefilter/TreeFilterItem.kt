package com.valsafen.android.internal.treefilter

import com.valsafen.android.internal.filtermodel.ExpandState

/** A row of a tree filter: [level] 1 is a child of the root. */
data class TreeFilterItem(
    val id: String,
    val title: String,
    val description: String?,
    val checkState: CheckState,
    val level: Int,
    val state: ExpandState,
)
