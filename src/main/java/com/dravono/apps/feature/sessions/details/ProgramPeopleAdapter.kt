/*
 * Lists a session's people as single text rows; a tap hands the callback the adapter's whole list
 * and the tapped row's position.
 */
package com.dravono.apps.feature.sessions.details

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.feature.sessions.R
import com.valsafen.android.internal.adapter.PagingAdapter
import com.valsafen.android.internal.person.Person

/** Rows of a session's people, as on its page: a tap passes all of them and the tapped position. */
class ProgramPeopleAdapter(
    private val onPersonClicked: (people: List<Person>, index: Int) -> Unit,
) : PagingAdapter<Person, RecyclerView.ViewHolder>() {

    /**
     * The row layout's root must be a TextView, because binding casts the item view to it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.program_person_row, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).text = items[position].name
        // The position is read when the tap happens, so it matches where the row sits at that
        // moment.
        holder.itemView.setOnClickListener { onPersonClicked(items, holder.bindingAdapterPosition) }
    }
}
