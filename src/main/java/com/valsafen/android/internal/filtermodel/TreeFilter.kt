package com.valsafen.android.internal.filtermodel

import com.valsafen.android.internal.tree.TreeNode

/** A filter whose values form a [tree] (its root stands for the whole filter). */
data class TreeFilter(
    val id: String,
    val title: String,
    val tree: TreeNode<TreeFilterValue>,
    val selected: TreeFilterValue? = null,
)
