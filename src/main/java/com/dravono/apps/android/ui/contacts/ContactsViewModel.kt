/*
 * Keeps the contact list screen's state: it loads contacts and tags, filters them by the search
 * text, groups them with the current grouper and posts the result as view state. b() is the full
 * fetch path: it cancels earlier work, posts a loading state with the old items, refreshes both
 * scan buttons, then pairs each contacts emission with a tag fetch, caches both and filters.
 * Search and grouper changes reuse the cached contacts and tags through reload, without fetching
 * again. onStartObserving resets the list, follows the selected event, starts b() and removes
 * deleted connections. Scan clicks and contact selection leave as one-off ContactsEvent values.
 */
package com.dravono.apps.android.ui.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.dravono.apps.core.data.PreferencesManager
import com.dravono.apps.core.data.model.ScanMode
import com.dravono.apps.core.ui.base.BaseViewModel
import com.dravono.apps.feature.scan.base.ScanParams
import com.valsafen.android.internal.a10.l0
import com.valsafen.android.internal.a10.n0
import com.valsafen.android.internal.a10.x0
import com.valsafen.android.internal.a10.z0
import com.valsafen.android.internal.injection.d0
import com.valsafen.android.internal.contacts.ContactsViewState as n
import com.valsafen.android.internal.contacts2.o
import com.valsafen.android.internal.q30.g
import com.valsafen.android.internal.contactlist.ContactItem as d
import com.valsafen.android.internal.contactlist.ContactListEntry as e
import com.valsafen.android.internal.contactlist.ContactTagGroup as h
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class ContactsViewModel @Inject constructor(
    baseDependencies: com.valsafen.android.internal.c50.f,
    preferencesManager: PreferencesManager,
    private val usersRepository: x0,
    private val utilityRepository: z0,
    private val getQrCodeScanAvailableUseCase: o,
    private val db: com.valsafen.android.internal.b10.a,
    private val contactToSimplePersonConverter: com.valsafen.android.internal.mz.b,
    private val selectedEventStorage: n0,
    private val selectedCommunityStorage: l0,
    private val communityRepository: com.valsafen.android.internal.q30.e,
    private val connectionDeleteStorage: g
) : BaseViewModel<n>(baseDependencies),
    d0 {

    private val schedulerProvider = baseDependencies.schedulerProvider
    /**
     * Used through f to turn a Throwable into the exception value stored in the state.
     */
    private val errorMessages = baseDependencies.exceptionHandler

    private fun setState(state: n) = postState(state)

    @JvmName("keepDisposable")
    private fun addDisposable(disposable: io.reactivex.rxjava3.disposables.Disposable) = disposable.addDisposable()

    /**
     * A local loading flag, separate from the state's own isLoading, that refreshIfNotLoading
     * checks; fetches and reloads set it on subscribe and clear it when they end.
     */
    private var isLoading: Boolean = false
    /**
     * Cached so that states built from scratch in b() and the copies in showItems and onFetchError
     * keep the last known count.
     */
    private var offlineScansCount: Int = 0

    // state change events aren't enabled
    override val isStateChangeEnabled: Boolean = false

    // filters & groups
    var searchFilter: String? = null
        private set
    /**
     * Chosen in init from the saved sort mode; only onGrouperChanged replaces it, and that
     * regroups the cached contacts.
     */
    var grouper: com.valsafen.android.internal.pz.b<*>
        private set
    // items & group details, the starting items are empty
    private var items: List<e> = emptyList()
    private var tags: h = h(
        emptyList()
    )
    // unfiltered contacts
    private var contacts: List<d> = emptyList()

    /**
     * Set by refreshBusinessCardScanAvailability; when it is non-null the card button is visible
     * and openScan adds it to the scan parameters.
     */
    private var communityIdForCardScanning: String? = null

    // Events

    private val _mutableEvents = com.valsafen.android.internal.zu.b<ContactsEvent>()
    val contactEvents: LiveData<ContactsEvent> get() = _mutableEvents

    /** The rows the contact list shows; a reload of a list already shown is its pull to refresh. */
    val contactItems: LiveData<com.valsafen.android.internal.contactdata.ContactListData> =
        stateHolder.map { com.valsafen.android.internal.contactdata.ContactListData(it.items, it.isLoading && it.items.isNotEmpty()) }

    init {
        // With no saved key, or a key that fromKey maps to null, the default mode's grouper is
        // used.
        grouper = preferencesManager.contactsSortMode?.let { ContactsSortMode.fromKey(it) }?.grouper
            ?: ContactsSortMode.default().grouper
    }

    /**
     * Matches the trimmed filter as a case-insensitive substring of the name, i() or m(), and a
     * null i() or m() never matches; for example " ann " becomes "ann" and matches the name
     * "Joanna". A null or blank filter keeps every item.
     */
    private fun filterContacts(
        tags: h,
        items: List<d>,
        filter: String?
    ): List<e> {
        val filteredItems = if (filter.isNullOrBlank()) {
            items
        } else {
            items.filter {
                val contact = it.s().data
                contact.name.contains(filter.trim(), ignoreCase = true) ||
                    (contact.i()?.contains(filter.trim(), ignoreCase = true) ?: false) ||
                    (contact.m()?.contains(filter.trim(), ignoreCase = true) ?: false)
            }
        }
        // The grouper is only asked to group a non-empty list.
        return if (filteredItems.isEmpty()) {
            emptyList()
        } else {
            grouper.c(tags, filteredItems)
        }
    }

    private fun fetchContacts(): Observable<List<d>> {
        // Each emitted list is converted item by item through toContactItem; work is subscribed on
        // scheduler i and results are observed on g.
        return usersRepository.A()
            .map { contacts -> contacts.map { contact -> toContactItem(contact) } }
            .subscribeOn(schedulerProvider.i())
            .observeOn(schedulerProvider.g())
    }

    private fun fetchTags(): Single<h> {
        // Each tag becomes a ContactTag with tag.d() passed as both arguments.
        return usersRepository.D()
            .map { tags ->
                h(tags.map { tag -> com.valsafen.android.internal.contactlist.ContactTag(tag.d(), tag.d()) })
            }
    }

    private fun removeContact(contactId: String) {
        // This works on the list currently shown and on the unfiltered contacts. If the id is not
        // present, firstOrNull gives null, the remove does nothing and the same items are set
        // again.
        contacts = contacts.filterNot { it.id == contactId }
        // Works on the items in the current state, which may be grouped and filtered, while
        // contacts above keeps the unfiltered list in step.
        val mutableContacts = state.e().toMutableList()
        val deleteContact = mutableContacts.firstOrNull { it is d && it.id == contactId }
        mutableContacts.remove(deleteContact)
        items = mutableContacts
        setState(state.copy(items = mutableContacts))
    }

    /**
     * A null event hides the QR button at once; otherwise the use case runs in a coroutine, and a
     * failure leaves the previous flag unchanged because only onSuccess updates the state.
     */
    private fun refreshScanQrCodeAvailability(eventId: String?) {
        if (eventId != null) {
            viewModelScope.launch {
                runCatching { getQrCodeScanAvailableUseCase.d(eventId) }.onSuccess {
                    setState(
                        state.copy(isQrCodeAvailable = it)
                    )
                }
            }
        } else {
            setState(state.copy(isQrCodeAvailable = false))
        }
    }

    /**
     * The stored community selection applies first, so the button shows at once when one exists.
     * With no selection the button is hidden until the repository lookup finishes.
     */
    private fun refreshBusinessCardScanAvailability() {
        fun setButtonVisibility(isVisible: Boolean) {
            setState(state.copy(isBusinessCardAvailable = isVisible))
        }

        fun setCommunityAndButtonVisibility(communityId: String?) {
            communityIdForCardScanning = communityId
            setButtonVisibility(isVisible = communityId != null)
        }

        val selectedCommunityId = selectedCommunityStorage.a()
        setCommunityAndButtonVisibility(selectedCommunityId)

        if (selectedCommunityId == null) {
            // no community selected, try to fetch it from the community repository
            viewModelScope.launch {
                // A failing lookup gives null, which keeps the button hidden; two or more
                // communities also give null.
                val communities = runCatching {
                    communityRepository.e().first()
                }.getOrNull()
                // the community is only used when exactly one is available
                val communityId = if (communities != null && communities.size == 1) {
                    communities.first().id
                } else {
                    null
                }
                setCommunityAndButtonVisibility(communityId)
            }
        }
    }

    private fun toContactItem(contact: com.valsafen.android.internal.e10.a): d {
        return d(
            contactToSimplePersonConverter.b(contact),
            contact.m()
        )
    }

    /**
     * Ends both the state's loading flag and the local one.
     */
    private fun onCardFetchFinished() {
        setState(state.copy(isLoading = false))
        this.isLoading = false
    }

    /**
     * Only the exception is set; the previous offline count stays.
     */
    private fun onOfflineScansError(error: Throwable) {
        com.valsafen.android.internal.m51.b.a.f(error, "Error fetching contacts!")
        setState(
            state.copy(
                exception = errorMessages.f(error)
            )
        )
    }

    private fun onOfflineScansCount(offlineScans: List<com.valsafen.android.internal.g10.g>) {
        this.offlineScansCount = offlineScans.size
        // A successful count clears any earlier exception from the state.
        setState(state.copy(offlineScansCount = offlineScansCount, exception = null))
    }

    private fun showItems(items: List<e>, scrollToTop: Boolean) {
        this.items = items
        setState(state.copy(items = items, scrollToTop = scrollToTop, offlineScansCount = offlineScansCount))
    }

    private fun onFetchError(error: Throwable) {
        com.valsafen.android.internal.m51.b.a.f(error, "Error fetching contacts!")
        val exception = errorMessages.f(error)
        // The state is copied, so the scan buttons keep their availability; loading and the
        // scroll request end with the error.
        setState(
            state.copy(
                items = items,
                isLoading = false,
                scrollToTop = false,
                offlineScansCount = offlineScansCount,
                exception = exception
            )
        )
    }

    /**
     * Earlier subscriptions are cleared before this one is added, so a new reload replaces a
     * pending fetch or reload. Filtering runs on scheduler g, and the result is shown with
     * scrollToTop set to true, unlike a fetch, which keeps the scroll position.
     */
    private fun reload(tags: h, items: List<d>, filter: String? = null) {
        clearDisposables()
        addDisposable(
            Single.create<List<e>> { emitter ->
                emitter.onSuccess(filterContacts(tags, items, filter))
            }.doOnSubscribe {
                isLoading = true
            }.doFinally {
                isLoading = false
            }.doOnSuccess {
                isLoading = false
            }.subscribeOn(
                schedulerProvider.g()
            ).subscribeBy(
                onSuccess = { items -> showItems(items, true) }
            )
        )
    }

    /**
     * Success goes to onOfflineScansCount and failure to onOfflineScansError.
     */
    fun fetchOfflineScansCount() {
        utilityRepository.d()
            .subscribeOn(schedulerProvider.i())
            .subscribeBy(
                onError = ::onOfflineScansError,
                onSuccess = ::onOfflineScansCount
            )
    }

    /**
     * After the base handling, QR availability is checked again for the new event id.
     */
    override fun releaseEvent(eventId: String?) {
        super.releaseEvent(eventId)
        refreshScanQrCodeAvailability(eventId)
    }

    /**
     * Builds a new state that keeps only the current items and the offline count; every field not
     * passed takes n's default. The old rows stay visible while loading, which contactItems
     * reports as a refresh.
     */
    override fun b() {
        clearDisposables()
        setState(n(
            items = state.e(),
            isLoading = true,
            offlineScansCount = this.offlineScansCount
        ))
        refreshScanQrCodeAvailability(eventId)
        refreshBusinessCardScanAvailability()

        addDisposable(
            fetchContacts()
                // pair the fetched contacts with the tags
                .concatMapSingle { contacts -> fetchTags().map { tags -> contacts to tags } }
                .map { (contacts, tags) ->
                    this.contacts = contacts
                    this.tags = tags
                    // The current searchFilter is applied, so text typed before the fetch finished
                    // still filters the result.
                    filterContacts(this.tags, this.contacts, searchFilter)
                }
                .doOnSubscribe {
                    isLoading = true
                }.doFinally {
                    // doFinally runs on completion, on error and on disposal, so both loading
                    // flags are cleared in every case.
                    onCardFetchFinished()
                }.subscribeBy(
                    onError = ::onFetchError,
                    onNext = { items -> showItems(items, scrollToTop = false) }
                )
        )
    }

    fun refreshIfNotLoading() {
        if (!isLoading) {
            b()
        }
    }

    override fun onStartObserving() {
        super.onStartObserving()
        // Set immediately rather than posted, so the list is empty before the first fetch posts
        // anything.
        setStateImmediate(n(items = emptyList()))

        viewModelScope.launch {
            this@ContactsViewModel.selectedEventStorage.a().collect {
                // An empty Optional becomes a null event id.
                this@ContactsViewModel.setId(it.orElse(null))
            }
        }
        // start automatic fetch
        b()

        viewModelScope.launch {
            // Each emitted id is deleted through db.d on scheduler i and removed from the lists on
            // scheduler j once that completes; errors are ignored, so the contact stays shown.
            this@ContactsViewModel.connectionDeleteStorage.b().collect { id ->
                this@ContactsViewModel.addDisposable(
                    db.d(id)
                        .subscribeOn(schedulerProvider.i())
                        .observeOn(schedulerProvider.j())
                        .subscribeBy(
                            onError = {},
                            onComplete = { removeContact(id) }
                        )
                )
            }
        }
    }

    fun onScanCardClicked() {
        openScan(ScanMode.CARD)
    }

    fun onScanQrCodeClicked() {
        openScan(ScanMode.QR_CODE)
    }

    private fun openScan(scanMode: ScanMode) {
        // When state.u() is true the scan is tied to the event, and requireEventId supplies its
        // id; otherwise no personalised scan is passed.
        val personalisedScan: com.valsafen.android.internal.lc0.b? = if (state.u()) {
            val requiredEventId = requireEventId()
            com.valsafen.android.internal.lc0.b(
                null,
                requiredEventId
            )
        } else null

        // Community info is attached only when a community id was found for card scanning.
        val communityInfo = this.communityIdForCardScanning?.let {
            com.valsafen.android.internal.lc0.a(
                null,
                eventId,
                it
            )
        }
        _mutableEvents.value = ContactsEvent.OpenScan(ScanParams(scanMode, personalisedScan, communityInfo))
    }

    fun onSearchFilterChanged(value: String?) {
        // An equal value does nothing, which avoids a reload that would scroll the list to the
        // top.
        if (value != searchFilter) {
            this.searchFilter = value
            reload(this.tags, this.contacts, value)
        }
    }

    fun onGrouperChanged(value: com.valsafen.android.internal.pz.b<*>) {
        // As with the search filter, the same grouper does not trigger a regroup.
        if (value != grouper) {
            this.grouper = value
            reload(this.tags, this.contacts, this.searchFilter)
        }
    }

    /**  Currently scrolls to the indicated contact and does nothing else  */
    fun onSelectedContact(contact: d) {
        val index: Int
        // Only the d rows are kept, so the index counts positions among contacts, not among all
        // grouped rows; with rows [entry, d1, d2], selecting d2 gives 1. A contact missing from
        // the current list gives -1.
        val simplePersonList = state.e()
            .filterIsInstance<d>()
            .map { it.s() }
        index = simplePersonList.indexOfFirst { it.id == contact.id }
        _mutableEvents.value =
            ContactsEvent.ScrollTo(
                index,
                simplePersonList
            )
    }
}
