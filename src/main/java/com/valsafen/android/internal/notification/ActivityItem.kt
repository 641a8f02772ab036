/*
 * Wraps an Activity as a notification item that takes the activity's id; withSeen returns a new
 * ActivityItem built from activity.copyWithSeen instead of changing this one.
 */
package com.valsafen.android.internal.notification

import com.valsafen.android.internal.activity.Activity

data class ActivityItem(
    private val activity: Activity,
) : NotificationItem() {
    override val id = activity.id

    val currentActivity get() = activity

    fun withSeen(isSeen: Boolean) = ActivityItem(
        activity = activity.copyWithSeen(
            isSeen = isSeen,
        ),
    )
}
