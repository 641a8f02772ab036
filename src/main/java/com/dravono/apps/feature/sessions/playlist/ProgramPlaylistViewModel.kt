/*
 * Keeps the playlist state in a private field and passes each new state to postState through show,
 * so later copies always start from the last shown state. The first selectProgram, while the list
 * is empty, loads the sessions of the content context and then picks one; later calls only pick
 * from the loaded list. Adverts and bookmarks are copies of the same state with adId or one
 * session replaced. initialize must run before any load, because loading reads the lateinit
 * context and view id.
 */
package com.dravono.apps.feature.sessions.playlist

import androidx.lifecycle.LiveData
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.base.BaseViewModel
import com.valsafen.android.internal.gb.viewModelScope
import com.valsafen.android.internal.i20.ProgramRequestParams
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.playlist.ProgramPlaylistState
import com.valsafen.android.internal.program.ui.SessionDomainToUiDataConverter
import com.valsafen.android.internal.programs.Program
import com.valsafen.android.internal.q30.SessionListRepository
import java.time.ZoneId
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * A program view as a playlist: its sessions in order, one of them in the page. The first plays
 * when the playlist opens; another follows when it is picked from the list.
 */
class ProgramPlaylistViewModel(
    baseDependencies: ScreenDependencies,
    private val sessionListRepository: SessionListRepository,
    private val converter: SessionDomainToUiDataConverter,
    private val bookmarkProgramUseCase: com.valsafen.android.internal.q40.BookmarkProgramUseCase,
) : BaseViewModel<ProgramPlaylistState>(baseDependencies) {

    /**
     * Backing stream for one-off events; it is exposed below as read-only LiveData.
     */
    private val playlistEventsData = com.valsafen.android.internal.zu.b<ProgramPlaylistEvent>()
    val playlistEvents: LiveData<ProgramPlaylistEvent> = playlistEventsData

    /**
     * Set only by initialize; reading either before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentContext: ContentContext
    private lateinit var viewId: String
    private var playlist: ProgramPlaylistState = ProgramPlaylistState()

    fun initialize(viewId: String, contentContext: ContentContext) {
        this.contentContext = contentContext
        this.viewId = viewId
        // A community context has no event, so the id is set to null.
        setId((contentContext as? ContentContext.Event)?.eventId)
    }

    /** Shows the session [programId]; null shows the first, loading the playlist when it has none yet. */
    fun selectProgram(programId: String?) {
        // An empty list means nothing is loaded yet; a load that returns no sessions also leaves
        // it empty, so the next call loads again.
        if (playlist.programs.isEmpty()) load(programId) else show(programId)
    }

    fun selectSession(program: Program) = selectProgram(program.id)

    /**
     * Records the advert in the state without emitting an event, unlike startAd.
     */
    fun setAdvert(adId: String) = show(playlist.copy(adId = adId))

    fun startAd(adId: String) {
        show(playlist.copy(adId = adId))
        // Emitted after the state is shown, so the screen already holds the adId when it handles
        // the event.
        playlistEventsData.value = ProgramPlaylistEvent.AdvertEvent(adId)
    }

    fun onAdCompleted() = show(playlist.copy(adId = null))

    /**
     * Falls back to the first session when the id is null or not found: for sessions a, b, c, "b"
     * gives b and "x" gives a; an empty list gives no program.
     */
    private fun show(programId: String?) = show(
        playlist.copy(program = playlist.programs.firstOrNull { it.id == programId } ?: playlist.programs.firstOrNull()),
    )

    private fun show(state: ProgramPlaylistState) {
        playlist = state
        postState(state)
    }

    private fun load(programId: String?) {
        show(playlist.copy(isLoading = true))
        viewModelScope.launch {
            runCatching {
                val event = event
                val timezone = if (event?.isDeviceTimezone == true) ZoneId.systemDefault().id else event?.timezone
                val now = ZonedDateTime.now()
                // The request carries the context id, the view id and the timezone, with the
                // current time passed for both time values and the other filters empty or null.
                val params = ProgramRequestParams(contextId(), null, emptyList(), now, now, emptyList(), null, timezone, viewId = viewId)
                // first() takes only the first emission of the repository flow; each session is
                // then converted for the UI.
                when (val context = contentContext) {
                    is ContentContext.Event -> sessionListRepository.getInitialEventSessions(params, context.eventId)
                    is ContentContext.Community -> sessionListRepository.getInitialCommunitySessions(params)
                }.first().sessions.map(converter::convert)
            }.onSuccess { programs ->
                playlist = playlist.copy(isLoading = false, programs = programs, shouldOpenList = programs.isEmpty())
                // The loaded list is stored first so that show(programId) picks from it; an empty
                // result sets shouldOpenList and leaves no program selected.
                show(programId)
            }.onFailure {
                com.valsafen.android.internal.m51.b.a.f(it, "Error loading the playlist")
                // Only the loading flag is cleared; the list stays empty, so the next selection
                // retries the load.
                show(playlist.copy(isLoading = false))
            }
        }
    }

    /** Puts [program] in the agenda or takes it out, as the program list's rows do; its row shows the stored state. */
    fun toggleBookmark(program: Program) {
        // Runs on the io scheduler and applies the result on the ui scheduler, swapping in the
        // returned session by id; on error the state is left unchanged.
        bookmarkProgramUseCase.toggleBookmark(program)
            .subscribeOn(userSession.io())
            .observeOn(userSession.ui())
            .subscribe({ result ->
                show(playlist.copy(programs = playlist.programs.map { if (it.id == result.program.id) result.program else it }))
            }, { com.valsafen.android.internal.m51.b.a.f(it, "Error bookmarking a playlist session") })
    }

    /**
     * The id of the event or the community, matching the branch chosen in load.
     */
    private fun contextId() = when (val context = contentContext) {
        is ContentContext.Event -> context.eventId
        is ContentContext.Community -> context.communityId
    }
}
