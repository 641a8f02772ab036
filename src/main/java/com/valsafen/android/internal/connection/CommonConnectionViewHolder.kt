/*
 * Shows a group of people as a vertical LinearLayout built in code. Each bind inflates one person
 * row per entry and sends a tap on a row to the callback given at construction.
 */
package com.valsafen.android.internal.connection

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dravono.apps.feature.people.R
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.people.PersonItem
import com.valsafen.android.internal.peoplelist.PeopleGroup
import com.valsafen.android.internal.recycler.ItemViewHolder

/** A group of common connections, one person row each; a tapped row hands its person on. */
class CommonConnectionViewHolder(
    parent: ViewGroup,
    private val onSinglePersonClicked: (PersonItem) -> Unit,
) : ItemViewHolder<PeopleGroup<PersonItem>>(
    LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        /**
         * The layout fills the width and its height follows its rows, since the holder has no
         * layout file of its own.
         */
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    },
) {
    override fun bind(item: PeopleGroup<PersonItem>, coloring: ProductColoring) {
        super.bind(item, coloring)
        val rows = itemView as LinearLayout
        // A recycled holder still holds the previous group's rows, so they are dropped before the
        // new ones are added. An empty group leaves no rows.
        rows.removeAllViews()
        item.people.forEach { person ->
            val row = LayoutInflater.from(rows.context).inflate(R.layout.item_person, rows, false)
            // Only the name takes the coloring's text colour.
            row.requireViewById<TextView>(R.id.personName).apply {
                text = person.name
                setTextColor(coloring.textColor)
            }
            // The details keep whatever colour the item layout gives them.
            row.requireViewById<TextView>(R.id.personDetails).text = person.details
            // Each listener captures its own row's person, so a tap reports that person.
            row.setOnClickListener { onSinglePersonClicked(person) }
            rows.addView(row)
        }
    }
}
