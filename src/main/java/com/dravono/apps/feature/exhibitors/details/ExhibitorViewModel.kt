/*
 * Loads one exhibitor, with its meetable team and linked exhibitors, on the io scheduler and posts
 * the result on the ui scheduler as one ExhibitorState. That state replaces the loading state.
 * load also subscribes to bookmark changes from bookmarkCommunicator and ignores those for other
 * exhibitors. Both toggles write the flipped bookmark through the repository, update the state,
 * then pass the change to bookmarkCommunicator. Every subscription goes into one
 * CompositeDisposable, which onCleared clears.
 */
package com.dravono.apps.feature.exhibitors.details

import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.f20.f
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.q30.l
import com.valsafen.android.internal.w40.c
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * One exhibitor's screen: loads the exhibitor, the members of its team one can meet and its linked
 * exhibitors, turns its bookmark over and follows bookmark changes made elsewhere.
 */
class ExhibitorViewModel(
    baseDependencies: ScreenDependencies,
    private val exhibitorRepository: l,
    private val bookmarkCommunicator: c,
) : BaseViewModel<ExhibitorState>(baseDependencies) {

    private val disposables = CompositeDisposable()
    /**
     * The last id given to load, used to skip a repeated load.
     */
    private var exhibitorId: String? = null

    fun load(exhibitorId: String, eventId: String?) {
        // The fragment calls load each time it is created, including after recreation with the
        // same ViewModel; this guard stops a second fetch.
        if (this.exhibitorId == exhibitorId) return
        this.exhibitorId = exhibitorId
        // The loading state replaces any earlier state, exhibitor included.
        postState(ExhibitorState(isLoading = true))
        // On failure the posted state holds only the error text, so the screen no longer has an
        // exhibitor to draw.
        disposables.add(
            Single.fromCallable {
                // One meets an exhibitor's team at an event one attends; the viewer's own team has no one else to meet.
                // The event is fetched only when no page of this process has it yet.
                val attending = eventId != null && runCatching {
                    (eventRepository.getCachedEvent(eventId) ?: runBlocking { eventRepository.observeEvent(eventId).first() }).isAttending
                }.getOrDefault(false)
                val selfId = baseDependencies.sessionManager.selfId
                // Outside an event, or when the event can't be read, attending is false and the
                // team is empty. The viewer's own id is filtered out of the team.
                val team = if (attending) exhibitorRepository.members(exhibitorId).filter { it.id != selfId } else emptyList()
                // Fetched with the event id as given, which is null in a community context.
                val linked = exhibitorRepository.linked(eventId, exhibitorId).map(com.valsafen.android.internal.h40.f()::a)
                ExhibitorState(exhibitor = exhibitorRepository.exhibitor(exhibitorId), team = team, linked = linked)
            }
                .subscribeOn(userSession.io())
                .observeOn(userSession.ui())
                .subscribe(
                    { postState(it) },
                    { postState(ExhibitorState(error = repository.getMessage(it)), it) },
                ),
        )
        disposables.add(
            bookmarkCommunicator.a().observeOn(userSession.ui()).subscribe { change: f ->
                val exhibitor = state.exhibitor
                // Changes that arrive before the exhibitor has loaded, or that concern another
                // exhibitor, are ignored.
                if (exhibitor != null && exhibitor.id == change.exhibitorId) {
                    postState(state.copy(exhibitor = exhibitor.copy(isBookmarked = change.h())))
                }
            },
        )
    }

    fun toggleBookmark() {
        // The new value is the opposite of the bookmark in the current state, as read when the
        // call is made.
        val exhibitor = state.exhibitor ?: return
        disposables.add(
            Single.fromCallable { exhibitorRepository.setBookmark(exhibitor.id, !exhibitor.isBookmarked) }
                .subscribeOn(userSession.io())
                .observeOn(userSession.ui())
                .subscribe(
                    { updated ->
                        postState(state.copy(exhibitor = updated, error = null))
                        bookmarkCommunicator.b(f(updated.id, updated.isBookmarked))
                    },
                    { postState(state.copy(error = repository.getMessage(it)), it) },
                ),
        )
    }

    /** Turns the bookmark of one of the linked exhibitors over. */
    fun toggleLinkedBookmark(linked: com.valsafen.android.internal.h40.a) {
        disposables.add(
            Single.fromCallable { exhibitorRepository.setBookmark(linked.id, !linked.p().isBookmarked) }
                .subscribeOn(userSession.io())
                .observeOn(userSession.ui())
                .subscribe(
                    { updated ->
                        val row = com.valsafen.android.internal.h40.f().a(updated)
                        // Only the row with the same id is replaced. linkedSection is derived from
                        // linked, so the next render picks up the change.
                        postState(state.copy(linked = state.linked.map { if (it.id == row.id) row else it }, error = null))
                        bookmarkCommunicator.b(f(updated.id, updated.isBookmarked))
                    },
                    { postState(state.copy(error = repository.getMessage(it)), it) },
                ),
        )
    }

    override fun onCleared() {
        // Stops pending loads, toggles and the bookmark subscription from posting once the
        // ViewModel is cleared.
        disposables.clear()
        super.onCleared()
    }
}
