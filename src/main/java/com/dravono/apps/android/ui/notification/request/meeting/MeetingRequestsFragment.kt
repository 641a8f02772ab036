package com.dravono.apps.android.ui.notification.request.meeting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment
import com.valsafen.android.internal.component.R
import com.valsafen.android.internal.emptystate.EmptyState
import com.valsafen.android.internal.emptystate.MeetingEmptyStates
import com.valsafen.android.internal.meetingrequest.ConfirmEvent
import com.valsafen.android.internal.meetingrequest.DeclineEvent
import com.valsafen.android.internal.meetingrequest.MeetingRequestEvent
import com.valsafen.android.internal.meetingrequest.MeetingRequestsListener
import com.valsafen.android.internal.meetingrequest.RefreshEvent
import com.valsafen.android.internal.meetingrequests.MeetingRequestsState
import com.valsafen.android.internal.meetingrequests.MeetingRequestsViewModel
import com.valsafen.android.internal.request.RequestEvent
import com.valsafen.android.internal.xk0.b

@b
class MeetingRequestsFragment :
    Hilt_MeetingRequestsFragment<MeetingRequestsState, MeetingRequestsViewModel>(),
    MeetingRequestsListener,
    com.valsafen.android.internal.p60.o {

    /**
     * Tracks whether the last state reported loaded data; reset only by later states.
     */
    private var isLoaded: Boolean = false

    private fun handleRequestEvents(requestEvent: RequestEvent) {
        // Only time conflicts need UI here; every other request event is ignored on purpose.
        when (requestEvent) {
            is RequestEvent.TimeConflict -> showTimeConflict(requestEvent)
            else -> { }
        }
    }

    /** The request whose time conflict sheet is open: the sheet's accept and decline answer it. */
    private var conflictRequestId: String? = null

    override fun e2(event: com.valsafen.android.internal.p60.ConflictEvent) {
        val requestId = conflictRequestId ?: return
        when (event) {
            is com.valsafen.android.internal.p60.d -> handleEvent(ConfirmEvent(requestId))
            is com.valsafen.android.internal.p60.c -> handleEvent(DeclineEvent(requestId))
            else -> Unit
        }
    }

    private fun showTimeConflict(timeConflictEvent: RequestEvent.TimeConflict) {
        conflictRequestId = timeConflictEvent.requestId
        // Shown through childFragmentManager so the sheet is tied to this fragment and goes away
        // with it.
        TimeConflictBottomSheetFragment.newInstance(
            timeConflictEvent.requestedSlot,
            timeConflictEvent.conflicts,
            timeConflictEvent.requestId,
        )
            .show(childFragmentManager, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so no
        // bottom sheet is shown against a dead view.
        viewModel.requestEvents
            .observe(viewLifecycleOwner) { requestEvent -> handleRequestEvents(requestEvent) }
    }

    override fun createViewModel() =
        ViewModelProvider(this).get(MeetingRequestsViewModel::class.java)

    override fun onViewStateChanged(state: MeetingRequestsState) {
        super.onViewStateChanged(state)
        isLoaded = state.isLoaded
    }

    override fun shouldShowToolbar() = true

    override fun getTitleRes() = R.string.meeting_requests_title

    fun refresh() {
        viewModel.refresh()
    }

    override fun getEmptyState(): EmptyState = MeetingEmptyStates

    override fun getEmptyTextRes(): Int = R.string.meeting_requests_empty

    /**
     * Maps list actions onto the view model: refresh reloads, while confirm and decline act on the
     * one request id carried by the event.
     */
    override fun handleEvent(event: MeetingRequestEvent) {
        when (event) {
            is RefreshEvent -> viewModel.refresh()
            is ConfirmEvent -> viewModel.confirmRequest(event.requestId)
            is DeclineEvent -> viewModel.declineRequest(event.requestId)
        }
    }
}
