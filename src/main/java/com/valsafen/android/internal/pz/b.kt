package com.valsafen.android.internal.pz

import com.valsafen.android.internal.contactlist.Contact
import com.valsafen.android.internal.contactlist.ContactHeader
import com.valsafen.android.internal.contactlist.ContactItem
import com.valsafen.android.internal.contactlist.ContactListEntry
import com.valsafen.android.internal.contactlist.ContactTagGroup

/**
 * Orders the contacts and groups them under a header each: [section] gives a contact's section,
 * [title] the section's header, [order] the contact's place inside its section. The tags in use
 * come first.
 */
class b<T : Comparable<T>>(
    private val section: (Contact) -> T,
    private val title: (T) -> String,
    private val order: (Contact) -> String,
) {
    fun c(tags: ContactTagGroup, items: List<ContactItem>): List<ContactListEntry> {
        val entries = mutableListOf<ContactListEntry>()
        if (tags.tags.isNotEmpty()) {
            entries += tags
        }
        items.groupBy { section(it.person.data) }.toSortedMap().forEach { (key, contacts) ->
            entries += ContactHeader(title(key), contacts.size.toString())
            entries += contacts.sortedBy { order(it.person.data).lowercase() }
        }
        return entries
    }
}
