package com.valsafen.android.internal.contactlist

/** A section header: the letter or company the contacts below share, and how many there are. */
data class ContactHeader(val title: String, val subtitle: String? = null) : ContactListEntry
