package com.valsafen.android.internal.e10

import com.dravono.apps.core.data.db.room.model.ConnectionEntity
import com.valsafen.android.internal.contactlist.ContactTag

/** A saved contact: the stored connection and the tags the user set on it. */
data class a(val connection: ConnectionEntity, val tags: List<ContactTag>) {
    val id: String get() = connection.id

    /** The contact's tags. */
    fun m(): List<ContactTag> = tags
}
