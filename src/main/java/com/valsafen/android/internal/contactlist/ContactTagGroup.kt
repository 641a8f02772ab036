package com.valsafen.android.internal.contactlist

/** The row of every tag in use, on top of the list. */
data class ContactTagGroup(val tags: List<ContactTag>) : ContactListEntry
