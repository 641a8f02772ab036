package com.valsafen.android.internal.tree

/** A node of a tree; [value] may be replaced in place. */
class TreeNode<T>(var value: T) {
    var parent: TreeNode<T>? = null
        private set

    val children: MutableList<TreeNode<T>> = mutableListOf()

    /** Adds [child] under this node and returns it. */
    fun add(child: TreeNode<T>): TreeNode<T> {
        child.parent = this
        children += child
        return child
    }

    /** The top of the tree this node is in. */
    val root: TreeNode<T> get() = parent?.root ?: this

    /** Every node below this one, depth first. */
    fun childrenSequence(): Sequence<TreeNode<T>> = children.asSequence().flatMap { sequenceOf(it) + it.childrenSequence() }

    /** This node and every node below it, depth first. */
    fun descendants(): Sequence<TreeNode<T>> = sequenceOf(this) + childrenSequence()

    /** This node and every node below it, depth first. */
    fun nodes(): List<TreeNode<T>> = descendants().toList()
}
