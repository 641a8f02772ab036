package com.valsafen.android.internal.treefilter

import androidx.recyclerview.widget.LinearLayoutManager
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.filtermodel.TreeFilter
import com.valsafen.android.internal.filtermodel.TreeFilterValue
import com.valsafen.android.internal.databinding.TreeFilterViewHolderBinding
import com.valsafen.android.internal.tree.TreeNode
import com.valsafen.android.internal.tree.TreeUtils
import java.util.HashSet

class TreeFilterViewHolder(
    binding: TreeFilterViewHolderBinding,
    private val parentAdapter: TreeFilterAdapter,
) : BaseTreeFilterViewHolder<TreeFilter>(binding, parentAdapter),
    TreeFilterRecyclerAdapter.Callbacks {

    private lateinit var filter: TreeFilter
    private val adapter = TreeFilterRecyclerAdapter(this)
    private val selectedIds = HashSet<String>()
    private val flattener = TreeFlattener()

    init {
        recyclerView.layoutManager = LinearLayoutManager(itemView.context)
        recyclerView.adapter = adapter
    }

    /**
     * Removes the node and its children from selectedIds so reopening a parent does not reopen its
     * children.
     */
    private fun deselectItem(id: String) {
        selectedIds.remove(id)
        val node = findNode(id)
        node?.childrenSequence()?.forEach {
            val id = it.value.id
            selectedIds.remove(id)
        }
    }

    private fun findNode(id: String): TreeNode<TreeFilterValue>? {
        return filter.tree.nodes().find { it.value.id == id }
    }

    override fun onItemChecked(item: TreeFilterItem, isChecked: Boolean) {
        // We want to check all items, even those which are collapsed
        val node = TreeUtils.flatten(filter.tree).find { it.value.id == item.id }
        // Every descendant is rewritten in place, including nodes under collapsed branches.
        node?.descendants()?.forEach { node ->
            val value = node.value
            node.value = value.copy(checked = isChecked)
        }

        // The root value is stored as the selection after the nodes are mutated, so listeners see
        // the new check states.
        filter = filter.copy(selected = filter.tree.value)
        parentAdapter.onFilterChanged(filter)
        refreshItems()
    }

    override fun onItemExpandToggled(item: TreeFilterItem) {
        /*
         Toggling collapse state never triggers onFilterChanged, it is purely a UI state triggered by user, thus we don't
         ever want to change filter data. Instead we change selectedIds which are used only for flattening in ui.
         */
        if (selectedIds.contains(item.id)) {
            deselectItem(item.id)
        } else {
            // Close all other items in parent and select this one as expanded
            val node = findNode(item.id)
            // Siblings are closed first, so at most one child per parent stays expanded.
            node?.parent?.children?.forEach {
                deselectItem(it.value.id)
            }
            selectedIds.add(item.id)
        }
        refreshItems()
    }

    override fun bind(item: TreeFilter, coloring: ProductColoring) {
        super.bind(item, coloring)
        filter = item
        // Added on every bind and never removed, so children of the root are always listed.
        selectedIds.add(item.tree.root.value.id) // Root node always expanded
        adapter.coloring = coloring
        refreshItems()
    }

    private fun refreshItems() {
        // Flattening uses selectedIds, so only expanded branches appear; the tree holds all nodes.
        val items = flattener.flatten(filter.tree, selectedIds)
        // Posted so submit runs outside the callback that triggered it, which may be running
        // during a layout or bind pass.
        recyclerView.post {
            adapter.submit(items)
        }
    }
}
