package com.valsafen.android.internal.treefilter

import com.valsafen.android.internal.filtermodel.ExpandState
import com.valsafen.android.internal.filtermodel.TreeFilterValue
import com.valsafen.android.internal.tree.TreeNode

/**
 * Lists the rows of a tree filter: the root's children, and the children of every listed node
 * whose id is in the expanded ids. A branch is checked when all its leaves are, unchecked when
 * none is, and partly checked (INDETERMINATE) otherwise.
 */
class TreeFlattener {

    fun flatten(tree: TreeNode<TreeFilterValue>, expandedIds: Set<String>): List<TreeFilterItem> {
        val rows = mutableListOf<TreeFilterItem>()
        fun visit(node: TreeNode<TreeFilterValue>, level: Int) {
            node.children.forEach { child ->
                val expanded = child.value.id in expandedIds
                val state = when {
                    child.children.isEmpty() -> ExpandState.NOT_EXPANDABLE
                    expanded -> ExpandState.EXPANDED
                    else -> ExpandState.COLLAPSED
                }
                rows += TreeFilterItem(child.value.id, child.value.title, child.value.description, checkState(child), level, state)
                if (state == ExpandState.EXPANDED) visit(child, level + 1)
            }
        }
        visit(tree, 1)
        return rows
    }

    private fun checkState(node: TreeNode<TreeFilterValue>): CheckState {
        val leaves = node.descendants().filter { it.children.isEmpty() }.toList()
        val checked = leaves.count { it.value.checked }
        return when (checked) {
            leaves.size -> CheckState.CHECKED
            0 -> CheckState.UNCHECKED
            else -> CheckState.INDETERMINATE
        }
    }
}
