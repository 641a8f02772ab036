/*
 * Holds the connection state for one person and context, and changes it through the connection
 * repository. load, sendRequest, accept and decline each go through run. run marks the call in the
 * state, runs the repository call on the io scheduler, and posts the returned status or the error
 * on the user session's ui scheduler. Answers also tell the person repository the person's new
 * status.
 */
package com.dravono.apps.feature.people.connection

import com.dravono.apps.core.ui.base.BaseViewModel
import com.dravono.apps.data.model.PersonContext
import com.dravono.apps.feature.people.person.Person
import com.valsafen.android.internal.data.PersonIdentifierWithStatusChange
import com.valsafen.android.internal.data.PersonRepository
import com.valsafen.android.internal.data.StatusChange
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.repository.ConnectionRepository
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The connection request to or from [person] in [personContext]: sends one with a message, or
 * accepts or declines one received. An answered request is told to the open people lists.
 */
class ConnectionRequestViewModel(
    baseDependencies: ScreenDependencies,
    private val connectionRepository: ConnectionRepository,
    private val personRepository: PersonRepository,
    val person: Person,
    private val personContext: PersonContext,
) : BaseViewModel<ConnectionRequestState>(baseDependencies) {

    /**
     * Takes the person and context that injection cannot supply; ConnectionRequestFragment calls
     * it from its ViewModelProvider factory.
     */
    interface Factory {
        fun create(person: Person, personContext: PersonContext): ConnectionRequestViewModel
    }

    init {
        // A null status means still loading, so the fragment shows no status text and no actions
        // until load returns.
        postState(ConnectionRequestState())
    }

    /**
     * Passes isSending false, so loading the status disables no button.
     */
    fun load() = run(isSending = false) { connectionRepository.status(person.personId, personContext) }

    fun sendRequest(message: String) = run(isSending = true) {
        // The message is trimmed before it is sent, so spaces around it are dropped.
        connectionRepository.sendRequest(person.personId, personContext, message.trim())
    }

    fun accept() = answer(true)

    fun decline() = answer(false)

    private fun answer(accept: Boolean) = run(isSending = true) {
        connectionRepository.answerRequest(person.personId, personContext, accept).also { status ->
            val change = if (accept) StatusChange.Accepted(person.personId) else StatusChange.Rejected(person.personId)
            // Runs inside the call on the io thread, and only after answerRequest returns. An
            // answer that comes back CONNECTED is reported as CONNECTED; any other status, such as
            // DECLINED after a decline, is reported as PUBLIC.
            personRepository.onPersonStatusChanged(PersonIdentifierWithStatusChange(change, if (status == "CONNECTED") "CONNECTED" else "PUBLIC"))
        }
    }

    // Runs [call] off the main thread; the answered status replaces the shown one, a failure keeps it and shows the error.
    private fun run(isSending: Boolean, call: () -> String) {
        // Clearing the error here keeps an earlier failure from showing again while the new call
        // runs.
        postState(state.copy(isSending = isSending, error = null))
        Single.fromCallable(call)
            .subscribeOn(Schedulers.io())
            .observeOn(userSession.ui())
            .subscribe({ status ->
                postState(ConnectionRequestState(status = status))
            }, { error ->
                Logger.error(error, "Connection request failed")
                // Reads state when the failure arrives, so the status shown before the call stays.
                postState(state.copy(isSending = false, error = repository.errorMessage(error)))
            })
            .addDisposable()
    }
}
