package com.valsafen.android.internal.data

import com.valsafen.android.internal.connection.ConnectionDao
import com.valsafen.android.internal.contact.ContactDao
import com.valsafen.android.internal.contactlist.ContactTag
import com.valsafen.android.internal.domain.UserUseCase
import com.dravono.apps.core.data.db.room.model.ContactInfoEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * UseCaseModule's binding for [UserUseCase]: the user's saved contacts and their tags, kept in the
 * app's Room store; it tells the open people lists of answered connection requests.
 */
class PersonRepository @Inject constructor(private val connectionDao: ConnectionDao, private val contactDao: ContactDao) : UserUseCase {
    private val statusChanges = PublishSubject.create<PersonIdentifierWithStatusChange>()

    fun observePersonStatusChanges(): Observable<PersonIdentifierWithStatusChange> = statusChanges.hide()

    fun onPersonStatusChanged(change: PersonIdentifierWithStatusChange) = statusChanges.onNext(change)

    /** The saved contacts, each with its tags. */
    fun A(): Observable<List<com.valsafen.android.internal.e10.a>> = Observable.fromCallable {
        connectionDao.getConnections().map { com.valsafen.android.internal.e10.a(it, tagsOf(it.id)) }
    }

    /** Every tag in use on a contact, in alphabetical order; read off the main thread, where the list delivers the contacts it is paired with. */
    fun D(): Single<List<ContactTag>> = Single.fromCallable {
        connectionDao.getConnections().flatMap { tagsOf(it.id) }.distinct().sortedBy { it.name.lowercase() }
    }.subscribeOn(Schedulers.io())

    /** Sets the contact's tags to [tags], keeping its rating and note. */
    fun setTags(contactId: String, tags: List<String>): Completable = Completable.fromAction {
        val info = contactDao.getContactInfo(contactId)
        val joined = tags.map { it.trim() }.filter { it.isNotEmpty() }.distinct().joinToString(SEPARATOR).ifEmpty { null }
        contactDao.saveContactInfo(ContactInfoEntity(contactId, info?.rating, info?.note, joined))
    }

    private fun tagsOf(contactId: String): List<ContactTag> =
        contactDao.getContactInfo(contactId)?.tags?.split(SEPARATOR)?.filter { it.isNotBlank() }?.map { ContactTag(it) }.orEmpty()

    private companion object {
        const val SEPARATOR = ","
    }
}
