package com.valsafen.android.internal.contactui

import com.valsafen.android.internal.contactlist.ContactHeader
import com.valsafen.android.internal.contactlist.ContactItem
import com.valsafen.android.internal.contactlist.ContactListEntry
import com.valsafen.android.internal.contactlist.ContactTagGroup

/** The section title shown while [entry] is at the top of the list. */
fun entryTitle(entry: ContactListEntry): String = when (entry) {
    is ContactHeader -> entry.title
    is ContactItem -> entry.person.data.name.take(1).uppercase()
    is ContactTagGroup -> ""
}
