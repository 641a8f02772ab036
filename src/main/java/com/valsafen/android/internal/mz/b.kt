/*
 * Maps a stored connection into a contact row that is always marked connected, reusing the
 * connection id for both the person and the contact.
 */
package com.valsafen.android.internal.mz

import com.valsafen.android.internal.contactlist.Contact
import com.valsafen.android.internal.contactlist.ContactPerson
import com.valsafen.android.internal.model.ConnectionStatus

/** Turns a saved contact into the person the contact list shows. */
class b {
    fun b(contact: com.valsafen.android.internal.e10.a): ContactPerson {
        val connection = contact.connection
        // Blank name parts are dropped, so a missing last name gives "Jo" rather than "Jo ".
        val name = listOf(connection.firstName, connection.lastName).filter { it.isNotBlank() }.joinToString(" ")
        return ContactPerson(
            connection.id,
            Contact(
                id = connection.id,
                name = name,
                lastName = connection.lastName,
                jobTitle = connection.position,
                company = connection.company,
                imageUrl = connection.image,
                connectionStatus = ConnectionStatus.CONNECTED,
            ),
        )
    }
}
