package com.dravono.apps.feature.people.list.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.feature.people.R
import com.valsafen.android.internal.adapter.PagingAdapter
import com.valsafen.android.internal.eventpeople.Person2Fragment
import com.valsafen.android.internal.items.PersonListItem
import com.valsafen.android.internal.people2.ListItem

/** Rows of a people list: name, job title and company; loading rows stay blank. */
class PeopleListAdapter(private val onPersonClicked: (Person2Fragment) -> Unit) : PagingAdapter<ListItem, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_person, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val person = (items[position] as? PersonListItem)?.entry?.person
        holder.itemView.findViewById<TextView>(R.id.personName)!!.text = person?.data?.name.orEmpty()
        holder.itemView.findViewById<TextView>(R.id.personDetails)!!.text =
            listOfNotNull(person?.data?.jobTitle, person?.data?.company).joinToString(", ")
        holder.itemView.setOnClickListener { person?.let(onPersonClicked) }
    }
}
