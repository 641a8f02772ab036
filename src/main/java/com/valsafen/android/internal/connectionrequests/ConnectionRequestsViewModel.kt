/*
 * Supplies the hooks of the generic requests view model g for connection requests. Fetching and
 * answering go to RequestsRepository, and each state is a ConnectionRequestsState.
 */
package com.valsafen.android.internal.connectionrequests

import com.valsafen.android.internal.i00.g
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.notification.ConnectionRequestItem
import com.valsafen.android.internal.notification.RequestState
import com.valsafen.android.internal.request.RequestsRepository

/** The user's received connection requests; accepting one connects the two people. */
class ConnectionRequestsViewModel(
    baseDependencies: ScreenDependencies,
    private val requestsRepository: RequestsRepository,
) : g<ConnectionRequestItem, ConnectionRequestsState>(baseDependencies) {

    override fun fetch() = requestsRepository.connectionRequests()

    /**
     * accept is true to accept the request and false to decline it.
     */
    override fun send(item: ConnectionRequestItem, accept: Boolean) = requestsRepository.answerConnectionRequest(item, accept)

    /**
     * Returns a copy with the new RequestState, leaving the original item unchanged.
     */
    override fun ConnectionRequestItem.withState(state: RequestState) = copy(state = state)

    override fun createState(items: List<ConnectionRequestItem>, isLoaded: Boolean, error: Throwable?) =
        ConnectionRequestsState(items, isLoaded, error)
}
