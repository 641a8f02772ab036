package com.valsafen.android.internal.contactlist

/** A contact row: the person and the tags set on the contact. */
data class ContactItem(val person: ContactPerson, val tags: List<ContactTag> = emptyList()) : ContactListEntry {
    val id: String get() = person.id

    fun s(): ContactPerson = person

    companion object
}
