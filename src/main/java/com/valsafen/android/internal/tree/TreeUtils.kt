package com.valsafen.android.internal.tree

object TreeUtils {
    /** [tree] and every node below it, depth first. */
    @JvmStatic
    fun <T> flatten(tree: TreeNode<T>): List<TreeNode<T>> = tree.nodes()
}
