/*
 * Binds a paged list of connection rows, where a loading placeholder shows as a blank person row.
 * A tap passes the people currently listed and the tapped person's index among them.
 */
package com.valsafen.android.internal.connections

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.valsafen.android.internal.adapter.PagingAdapter
import com.valsafen.android.internal.people.Person2

/** Rows of a connections list: name and details; a tap opens the listed people at that person. */
class ConnectionsAdapter(private val onPersonClicked: (List<Person2>, Int) -> Unit) :
    PagingAdapter<ConnectionsItem, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_person, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Loading rows give null, so both texts are blank and a tap on them does nothing.
        val person = (items[position] as? ConnectionsItem.Person)?.info
        holder.itemView.findViewById<TextView>(R.id.personName)!!.text = person?.name.orEmpty()
        holder.itemView.findViewById<TextView>(R.id.personDetails)!!.text = person?.details.orEmpty()
        holder.itemView.setOnClickListener {
            person ?: return@setOnClickListener
            // The list is rebuilt at tap time without placeholders, so the index counts only
            // people. indexOf uses equality, so equal entries resolve to the first.
            val people = items.filterIsInstance<ConnectionsItem.Person>().map { it.info }
            onPersonClicked(people, people.indexOf(person))
        }
    }
}
