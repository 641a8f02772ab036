package com.valsafen.android.internal.items

import com.valsafen.android.internal.people2.ListItem

/** The row of one person. */
data class PersonListItem(val entry: PersonListEntry) : ListItem() {
    override val id: String
        get() = entry.person.personId
}
