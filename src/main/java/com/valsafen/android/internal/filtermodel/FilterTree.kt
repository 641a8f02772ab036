/*
 * Keeps a tree filter's chosen codes as a set, with toggles that add or remove whole branches at
 * once.
 */
package com.valsafen.android.internal.filtermodel

import com.valsafen.android.internal.tree.OptionTree

/**
 * A filter whose values form a tree. Choosing a value chooses its descendants; leaving one leaves
 * them and its ancestors.
 */
data class FilterTree(
    override val id: String,
    override val displayType: DisplayType,
    override val name: String,
    override val title: String?,
    val tree: OptionTree<FilterOption>,
    override val selected: Set<String> = emptySet(),
) : FilterGroup() {

    override val values: List<FilterOption> get() = tree.nodes

    override fun toggle(option: FilterOption): FilterTree {
        val code = option.value ?: return this
        val branch = tree.descendants(option).mapNotNull { it.value } + code
        return if (code in selected) {
            // Ancestors come from the option's own parent links, not the tree. Example: A > B > C
            // all chosen; leaving C removes C, B and A, while choosing B again adds only B and C.
            val ancestors = generateSequence(option.parent) { it.parent }.mapNotNull { it.value }.toSet()
            copy(selected = selected - branch.toSet() - ancestors)
        } else {
            copy(selected = selected + branch)
        }
    }

    override fun reset(): FilterTree = copy(selected = emptySet())
}
