package com.valsafen.android.internal.tree

import com.valsafen.android.internal.filtermodel.FilterOption

/** The values of a tree filter under a [root]; each node names its parent. */
class OptionTree<T : FilterOption>(val root: T) {
    private val added = mutableListOf<T>()

    /** The nodes below the root, in the order they were added. */
    val nodes: List<T> get() = added

    fun add(node: T) {
        added += node
    }

    fun children(node: FilterOption): List<T> = added.filter { it.parent?.value == node.value }

    fun descendants(node: FilterOption): List<T> = children(node).flatMap { listOf(it) + descendants(it) }

    override fun equals(other: Any?): Boolean = other is OptionTree<*> && other.root == root && other.added == added

    override fun hashCode(): Int = 31 * root.hashCode() + added.hashCode()
}
