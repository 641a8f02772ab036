/*
 * Lists the user's meeting invitations through RequestsRepository: fetch loads them, send answers
 * one, and createState wraps items, load flag and error into a MeetingRequestsState.
 * confirmRequest and declineRequest both go through answer, differing only in the accept flag. A
 * tap on an invitation's time conflict becomes a RequestEvent on requestEvents.
 */
package com.valsafen.android.internal.meetingrequests

import androidx.lifecycle.LiveData
import com.valsafen.android.internal.i00.g
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.notification.MeetingRequestItem
import com.valsafen.android.internal.notification.RequestState
import com.valsafen.android.internal.request.RequestEvent
import com.valsafen.android.internal.request.RequestsRepository
import com.valsafen.android.internal.zu.SingleLiveEvent

/** The user's open meeting invitations; confirming one puts the meeting in the user's agenda. */
class MeetingRequestsViewModel(
    baseDependencies: ScreenDependencies,
    private val requestsRepository: RequestsRepository,
) : g<MeetingRequestItem, MeetingRequestsState>(baseDependencies) {

    /**
     * Kept private and exposed only as LiveData, so nothing outside this class can post events.
     */
    private val mutableRequestEvents = SingleLiveEvent<RequestEvent>()

    val requestEvents: LiveData<RequestEvent> = mutableRequestEvents

    fun confirmRequest(requestId: String) = answer(requestId, accept = true)

    fun declineRequest(requestId: String) = answer(requestId, accept = false)

    override fun onTimeConflictClicked(requestId: String, withActions: Boolean) {
        // When find returns null for the id, the tap produces no event.
        val item = find(requestId) ?: return
        // The slot is built from the item's event and meeting ids; withActions and requestId pass
        // through unchanged.
        mutableRequestEvents.value = RequestEvent.TimeConflict(RequestEvent.Slot(item.eventId, item.meetingId), withActions, requestId)
    }

    override fun fetch() = requestsRepository.meetingRequests()

    override fun send(item: MeetingRequestItem, accept: Boolean) = requestsRepository.answerMeetingRequest(item, accept)

    /**
     * Returns a copy with only state replaced; the original item is left as it was.
     */
    override fun MeetingRequestItem.withState(state: RequestState) = copy(state = state)

    override fun createState(items: List<MeetingRequestItem>, isLoaded: Boolean, error: Throwable?) =
        MeetingRequestsState(items, isLoaded, error)
}
