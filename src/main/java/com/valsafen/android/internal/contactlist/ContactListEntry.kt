package com.valsafen.android.internal.contactlist

/** One row of the contact list: a contact, the tag row or a section header. */
sealed interface ContactListEntry
