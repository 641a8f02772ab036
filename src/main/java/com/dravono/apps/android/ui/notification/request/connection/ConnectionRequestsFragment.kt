/*
 * Shows the connection requests list as a fragment with a toolbar title, plus an empty state and
 * message for when there are none. Its view model comes from ViewModelProvider scoped to this
 * fragment. Each delivered state is first passed to the base class and then has its loaded flag
 * copied here. refresh forwards to the view model, and new data comes back through
 * onViewStateChanged.
 */
package com.dravono.apps.android.ui.notification.request.connection

import androidx.lifecycle.ViewModelProvider
import com.valsafen.android.internal.component.R
import com.valsafen.android.internal.connectionrequests.ConnectionRequestsState
import com.valsafen.android.internal.connectionrequests.ConnectionRequestsViewModel
import com.valsafen.android.internal.emptystate.ConnectionEmptyStates
import com.valsafen.android.internal.emptystate.EmptyState
import com.valsafen.android.internal.xk0.b

@b
class ConnectionRequestsFragment :
    Hilt_ConnectionRequestsFragment<ConnectionRequestsState, ConnectionRequestsViewModel>() {

    /**
     * Holds state.isLoaded from the latest state given to onViewStateChanged, and stays false
     * until the first state arrives.
     */
    private var isLoaded: Boolean = false

    /**
     * Scoped to this fragment, so the same view model instance survives configuration changes
     * while the fragment lives.
     */
    override fun createViewModel() =
        ViewModelProvider(this).get(ConnectionRequestsViewModel::class.java)

    override fun onViewStateChanged(state: ConnectionRequestsState) {
        super.onViewStateChanged(state)
        isLoaded = state.isLoaded
    }

    /**
     * Lets other code trigger a reload of this fragment's view model.
     */
    fun refresh() {
        viewModel.refresh()
    }

    override fun shouldShowToolbar() = true

    override fun getTitleRes() = R.string.connection_requests_title

    override fun getEmptyState(): EmptyState = ConnectionEmptyStates

    override fun getEmptyTextRes() = R.string.connection_requests_empty

}
