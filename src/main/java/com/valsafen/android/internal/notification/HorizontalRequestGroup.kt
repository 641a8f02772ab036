/*
 * Holds a named group of requests with total and unseen counts, and builds trimmed copies that
 * drop requests by request id or by meeting id. Both methods return null once no request is left,
 * and the counts carry over unchanged.
 */
package com.valsafen.android.internal.notification

import com.valsafen.android.internal.request.MeetingRequest
import com.valsafen.android.internal.request.Request

data class HorizontalRequestGroup(
    override val id: String,
    private val name: String,
    private val requests: List<Request>,
    private val allCount: Int,
    private val unseenCount: Int,
) : NotificationItem() {
    val title get() = name

    val requestList get() = requests

    val totalCount get() = allCount

    val unreadCount get() = unseenCount

    fun withoutRequestsFrom(id: String): HorizontalRequestGroup? {
        // Here id is the parameter, not the group's own id.
        val list = requestList.filter { it.id != id }
        if (list.isEmpty()) {
            return null
        }
        return copy(
            requests = list,
        )
    }

    fun withoutMeetingRequest(meetingId: String): HorizontalRequestGroup? {
        val list = requestList.filterNot {
            // Only MeetingRequest entries can match, so requests of any other type stay in the
            // list.
            it is MeetingRequest && it.meetingId == meetingId
        }
        if (list.isEmpty()) {
            return null
        }
        return copy(
            requests = list,
        )
    }
}
