/*
 * String keys for the three notification categories: activities, meeting requests and connection
 * requests.
 */
package com.valsafen.android.internal.notification

object NotificationTypes {
    const val activitiesKey = "activities"
    const val meetingRequestsKey = "meeting_requests"
    const val connectionRequestsKey = "connection_requests"
}
