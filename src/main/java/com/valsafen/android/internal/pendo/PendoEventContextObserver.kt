/*
 * Watches the selected event id and the session mode together, and starts or ends Pendo sessions
 * based on the two. start launches one collector on the main dispatcher. Each distinct pair goes
 * to handleSelectedEventAndSessionChanges, which compares it with the last pair kept in
 * selectedEventAndSession and then calls PendoSessionManager.
 */
package com.valsafen.android.internal.pendo

import com.valsafen.android.internal.dispatcher.MainDispatcher
import com.valsafen.android.internal.event.SelectedEventStorage
import com.dravono.apps.core.data.SessionManager
import com.valsafen.android.internal.u70.SessionMode
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Observes for changes in selected event and session, and restarts and ends Pendo sessions as
 * necessary.
 */
internal class PendoEventContextObserver @Inject constructor(
    private val selectedEventStorage: SelectedEventStorage,
    private val sessionManager: SessionManager,
    private val pendoSessionManager: PendoSessionManager,
    @MainDispatcher
    private val mainDispatcher: CoroutineDispatcher,
) {

    /**
     * Holds the running collector so that a later start can cancel it.
     */
    private var job: Job? = null
    /**
     * The last pair handled. It is null until the first emission, so a first pair that is logged
     * in with an event counts as a change and starts a session.
     */
    private var selectedEventAndSession: SelectedEventAndSession? = null

    /**
     * Starts observing for changes in selected event and session.
     */
    fun start(scope: CoroutineScope) {
        // A repeated start cancels the earlier collector so two of them do not run at once.
        job?.cancel()
        job = scope.launch(mainDispatcher) {
            selectedEventStorage.observeSelectedEventId()
                .combine(com.valsafen.android.internal.fx0.k.c(sessionManager.sessionModeObservable)) { selectedEvent, sessionMode ->
                    SelectedEventAndSession(
                        eventIdentifier = selectedEvent.orElse(null),
                        currentSessionMode = sessionMode
                    )
                }
                .distinctUntilChanged()
                .collect(::handleSelectedEventAndSessionChanges)
        }
    }

    private suspend fun handleSelectedEventAndSessionChanges(selectedEventAndSession: SelectedEventAndSession) {
        val eventIdChanged =
            selectedEventAndSession.eventIdentifier != this.selectedEventAndSession?.eventIdentifier
        val previousSessionModeIsLoggedIn =
            this.selectedEventAndSession?.currentSessionMode == SessionMode.LOGGED_IN
        val newSessionModeIsLoggedIn =
            selectedEventAndSession.currentSessionMode == SessionMode.LOGGED_IN
        // Only crossing into or out of LOGGED_IN counts as a change. Moving between two modes that
        // are not logged in does not.
        val sessionModeChanged = previousSessionModeIsLoggedIn != newSessionModeIsLoggedIn

        // For example, going from (A, LOGGED_IN) to (B, LOGGED_IN) starts a session for B. Going
        // to (null, LOGGED_IN) ends the session. Going from (A, LOGGED_IN) to A with another mode
        // also ends it. The start branch is checked first.
        when {
            (eventIdChanged || sessionModeChanged) &&
                selectedEventAndSession.eventIdentifier != null &&
                newSessionModeIsLoggedIn -> {
                // The null check above makes the non-null assertion hold.
                pendoSessionManager.startSession(
                    eventId = selectedEventAndSession.eventIdentifier!!,
                    user = sessionManager.safeSelfUser
                )
            }
            (eventIdChanged && selectedEventAndSession.eventIdentifier == null) ||
                (sessionModeChanged && !newSessionModeIsLoggedIn) -> {
                pendoSessionManager.endSession()
            }
        }
        // The pair is stored even when neither branch ran, so the next comparison is against the
        // latest pair.
        this.selectedEventAndSession = selectedEventAndSession
    }
}
