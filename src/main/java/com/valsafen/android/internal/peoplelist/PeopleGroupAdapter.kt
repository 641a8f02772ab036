package com.valsafen.android.internal.peoplelist

import android.view.ViewGroup
import com.valsafen.android.internal.adapter.PagingAdapter
import com.valsafen.android.internal.recycler.ItemViewHolder

/**
 * Rows of people groups, each made by [createHolder] (holders of [holderType]); a tapped person
 * hands its group's people and its place in them to [onPersonClicked].
 */
class PeopleGroupAdapter<P, VH : ItemViewHolder<PeopleGroup<P>>>(
    private val onPersonClicked: (List<P>, Int) -> Unit,
    private val holderType: Class<VH>,
    private val createHolder: (parent: ViewGroup, onSinglePersonClicked: (P) -> Unit) -> VH,
) : PagingAdapter<PeopleGroup<out P>, VH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
        holderType.cast(createHolder(parent) { person -> onSinglePersonClicked(person) })!!

    private fun onSinglePersonClicked(person: P) {
        val group = items.firstOrNull { person in it.people } ?: return
        onPersonClicked(group.people, group.people.indexOf(person))
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: VH, position: Int) {
        coloring?.let { holder.bind(items[position] as PeopleGroup<P>, it) }
    }
}
