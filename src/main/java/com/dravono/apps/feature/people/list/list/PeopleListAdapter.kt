package com.dravono.apps.feature.people.list.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.feature.people.R
import com.valsafen.android.internal.adapter.PagingAdapter
import com.valsafen.android.internal.eventpeople.Person2Fragment
import com.valsafen.android.internal.eventpeople.Visibility
import com.valsafen.android.internal.items.PersonListItem
import com.valsafen.android.internal.people2.ListItem

/**
 * Rows of a people list: name, job title and company, and a connect button for the people the user
 * is not connected with; loading rows stay blank.
 */
class PeopleListAdapter(
    private val onPersonClicked: (Person2Fragment) -> Unit,
    private val onPersonAction: (Person2Fragment) -> Unit,
) : PagingAdapter<ListItem, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_person, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val person = (items[position] as? PersonListItem)?.entry?.person
        holder.itemView.findViewById<TextView>(R.id.personName)!!.text = person?.data?.name.orEmpty()
        holder.itemView.findViewById<TextView>(R.id.personDetails)!!.text =
            listOfNotNull(person?.data?.jobTitle, person?.data?.company).joinToString(", ")
        holder.itemView.setOnClickListener { person?.let(onPersonClicked) }
        // The user's own row carries no connection status; connected people are seen in full.
        val canConnect = person?.connectionStatus != null && person.visibility != Visibility.CONNECTED
        holder.itemView.findViewById<Button>(R.id.personConnect)!!.apply {
            isVisible = canConnect
            text = if (canConnect) context.getString(R.string.people_list_connect) else ""
            setOnClickListener { person?.let(onPersonAction) }
        }
    }
}
