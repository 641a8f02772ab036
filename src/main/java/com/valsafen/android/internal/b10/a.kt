package com.valsafen.android.internal.b10

import com.valsafen.android.internal.connection.ConnectionDao
import com.valsafen.android.internal.contact.ContactDao
import io.reactivex.rxjava3.core.Completable

/** The contacts' Room store, for removing a contact. */
class a(private val connectionDao: ConnectionDao, private val contactDao: ContactDao) {

    /** Removes the contact [id] and what the user noted on it. */
    fun d(id: String): Completable = Completable.fromAction {
        connectionDao.deleteConnection(id)
        contactDao.deleteContactInfo(id)
    }
}
