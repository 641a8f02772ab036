package com.valsafen.android.internal.contactlist

/** A contact's person: the id it is shown under and its data. */
data class ContactPerson(val id: String, val data: Contact)
