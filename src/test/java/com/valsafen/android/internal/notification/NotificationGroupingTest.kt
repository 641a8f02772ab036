/*
 * Checks NotificationGrouping.group, which takes a flat feed plus two header titles. It returns
 * the request group first, then a New header with the unseen activities, then an Earlier header
 * with the seen ones, each in input order. The file also checks how HorizontalRequestGroup drops
 * answered requests.
 */
package com.valsafen.android.internal.notification

import com.valsafen.android.internal.model.ExhibitorActivity
import com.valsafen.android.internal.request.ConnectionRequest
import com.valsafen.android.internal.request.MeetingRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.Instant

/** The feed's layout: the request group on top, then the unseen and the seen activities under their headers. */
class NotificationGroupingTest {
    private fun activity(id: String, seen: Boolean) = ActivityItem(
        ExhibitorActivity(id, "title $id", null, Instant.EPOCH, seen, null, ExhibitorActivity.Exhibitor("Acme", null, null)),
    )

    private val connection = ConnectionRequest("c-1", "Grace Hopper", null, Instant.EPOCH, isSeen = false)
    private val meeting = MeetingRequest("m-1", "Alan Turing", null, Instant.EPOCH, isSeen = true, meetingId = "meeting-1")
    /**
     * One unseen connection request and one seen meeting request. requests is the id the grouped
     * list shows for the group.
     */
    private val group = HorizontalRequestGroup("requests", "Requests", listOf(connection, meeting), 2, 1)

    private fun ids(items: List<NotificationItem>) = items.map { it.id }

    @Test
    fun theGroupComesFirstThenTheUnseenAndTheSeenActivitiesInTheirOrder() {
        val items = listOf(activity("a", seen = true), activity("b", seen = false), group, activity("c", seen = false))

        val grouped = NotificationGrouping.group(items, "New", "Earlier")

        // Input a, b, group, c becomes group, New, b, c, Earlier, a. The group moves to the top,
        // and b and c keep their relative order.
        assertEquals(listOf("requests", NotificationGrouping.NEW_HEADER_ID, "b", "c", NotificationGrouping.EARLIER_HEADER_ID, "a"), ids(grouped))
        assertEquals(listOf("New", "Earlier"), grouped.filterIsInstance<Header>().map { it.title })
    }

    @Test
    fun aSectionWithoutActivitiesHasNoHeader() {
        assertEquals(listOf(NotificationGrouping.EARLIER_HEADER_ID, "a"), ids(NotificationGrouping.group(listOf(activity("a", true)), "New", "Earlier")))
        // A feed holding only the group gets no headers, and an empty feed stays empty.
        assertEquals(listOf("requests"), ids(NotificationGrouping.group(listOf(group), "New", "Earlier")))
        assertEquals(emptyList<String>(), ids(NotificationGrouping.group(emptyList(), "New", "Earlier")))
    }

    @Test
    fun answeredRequestsLeaveTheGroupWhichGoesWithTheLastOne() {
        // Removing c-1 leaves only the meeting request.
        val withoutConnection = group.withoutRequestsFrom("c-1")!!
        assertEquals(listOf(meeting), withoutConnection.requestList)
        // An unknown meeting id removes nothing.
        assertEquals(group.requestList, group.withoutMeetingRequest("meeting-9")!!.requestList)
        // Removing the last request returns null rather than an empty group.
        assertNull(withoutConnection.withoutMeetingRequest("meeting-1"))
    }
}
