package com.valsafen.android.internal.data

import com.valsafen.android.internal.connection.ConnectionDao
import com.valsafen.android.internal.contact.ContactDao
import com.valsafen.android.internal.contactlist.ContactTag
import com.valsafen.android.internal.domain.UserUseCase
import com.dravono.apps.android.coreapi.MyEventConnectionsQuery
import com.dravono.apps.core.data.db.room.model.ConnectionEntity
import com.dravono.apps.core.data.db.room.model.ContactInfoEntity
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.community.SelectedCommunityOrEventManager
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import org.json.JSONObject

/**
 * UseCaseModule's binding for [UserUseCase]: the user's saved contacts and their tags, kept in the
 * app's Room store, filled from the user's connections at the selected event; it tells the open people
 * lists of answered connection requests.
 */
class PersonRepository @Inject constructor(
    private val connectionDao: ConnectionDao,
    private val contactDao: ContactDao,
    private val apiClient: ApiClient,
    private val selection: SelectedCommunityOrEventManager,
) : UserUseCase {
    private val statusChanges = PublishSubject.create<PersonIdentifierWithStatusChange>()

    fun observePersonStatusChanges(): Observable<PersonIdentifierWithStatusChange> = statusChanges.hide()

    fun onPersonStatusChanged(change: PersonIdentifierWithStatusChange) = statusChanges.onNext(change)

    /**
     * The saved contacts, each with its tags; then, with an event selected, again once the user's
     * connections there are fetched and saved; a failed fetch (offline) leaves the saved contacts listed.
     */
    fun A(): Observable<List<com.valsafen.android.internal.e10.a>> {
        val saved = Observable.fromCallable {
            connectionDao.getConnections().map { com.valsafen.android.internal.e10.a(it, tagsOf(it.id)) }
        }
        val eventId = selection.selectedEventId ?: return saved
        return saved.concatWith(
            Observable.fromCallable { connectionDao.saveConnections(fetchConnections(eventId)) }.concatMap { saved }
                .onErrorResumeNext { Observable.empty() }
        )
    }

    /** Saves [contact] among the contacts, beside those fetched from the user's connections. */
    fun addContact(contact: ConnectionEntity) = connectionDao.saveConnections(listOf(contact))

    /** Every page of the user's connections at the event [eventId]. */
    private fun fetchConnections(eventId: String): List<ConnectionEntity> {
        val connections = mutableListOf<ConnectionEntity>()
        var after: String? = null
        do {
            val page = apiClient.execute(
                MyEventConnectionsQuery.OPERATION_NAME, MyEventConnectionsQuery.OPERATION_DOCUMENT,
                JSONObject().put("eventId", eventId).put("cursor", JSONObject().put("first", PAGE_SIZE).put("after", after)),
            ).getJSONObject("connections")
            val nodes = page.getJSONArray("nodes")
            for (index in 0 until nodes.length()) {
                val node = nodes.getJSONObject(index)
                fun text(key: String) = if (node.isNull(key)) null else node.getString(key)
                connections += ConnectionEntity(node.getString("id"), text("firstName").orEmpty(), text("lastName").orEmpty(), text("company"), text("jobTitle"), null)
            }
            val pageInfo = page.getJSONObject("pageInfo")
            after = pageInfo.optString("endCursor").takeIf { pageInfo.optBoolean("hasNextPage") }
        } while (after != null)
        return connections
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
        const val PAGE_SIZE = 50
    }
}
