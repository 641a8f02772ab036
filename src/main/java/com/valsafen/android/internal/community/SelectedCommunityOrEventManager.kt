package com.valsafen.android.internal.community

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps which community or event the user is in, and so which bottom bar mode applies. Shared by
 * every screen: one per app.
 */
@Singleton
class SelectedCommunityOrEventManager @Inject constructor() : com.valsafen.android.internal.q90.h,
    com.valsafen.android.internal.event.SelectedEventStorage {

    /** What is selected: a community, an event (maybe with its community), or neither. */
    data class Selection(val communityId: String?, val eventId: String?)

    private val modeChanges = MutableLiveData<NavigationBarModeChange>()

    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var modeVersion = 0

    private val selections = BehaviorSubject.createDefault(Selection(null, null)).toSerialized()

    @Volatile
    private var mode: NavigationBarMode = NavigationBarMode.CommunityList

    /** The selected community, null when none. */
    @Volatile
    var selectedCommunityId: String? = null
        private set

    /** The selected event, null when none. */
    @Volatile
    var selectedEventId: String? = null
        private set

    /** The mode now; the community list until a community or event is selected. */
    val navigationBarMode: NavigationBarMode
        get() = mode

    /** Each mode switch; a new observer first gets the latest one, if any. */
    val navigationBarModeChanges: LiveData<NavigationBarModeChange> = modeChanges

    /** The current selection, then every change. */
    fun selectionChanges(): Observable<Selection> = selections.hide().distinctUntilChanged()

    override fun observeSelectedEventId() =
        com.valsafen.android.internal.fx0.k.c(selectionChanges().map { java.util.Optional.ofNullable(it.eventId) }.distinctUntilChanged())

    override fun g(communityId: String?) = selectCommunity(communityId)

    override fun h(eventId: String?) = selectEvent(eventId)

    fun selectCommunity(communityId: String?) {
        selectedCommunityId = communityId
        updateMode()
    }

    fun selectEvent(eventId: String?) {
        selectedEventId = eventId
        updateMode()
    }

    /** Leaves both the community and the event: back to the community list. */
    fun clear() {
        selectedCommunityId = null
        selectedEventId = null
        updateMode()
    }

    /** Publishes the mode that the selection implies, only when it changes. */
    @Synchronized
    private fun updateMode() {
        selections.onNext(Selection(selectedCommunityId, selectedEventId))
        val newMode = if (selectedCommunityId == null && selectedEventId == null) {
            NavigationBarMode.CommunityList
        } else {
            NavigationBarMode.CommunityDetails
        }
        if (newMode == mode) return
        mode = newMode
        val change = NavigationBarModeChange(newMode)
        val version = ++modeVersion
        if (Looper.myLooper() == Looper.getMainLooper()) modeChanges.setValue(change) else mainHandler.post {
            if (version == modeVersion) modeChanges.setValue(change)
        }
    }
}
