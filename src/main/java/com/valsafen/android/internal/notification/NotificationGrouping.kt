package com.valsafen.android.internal.notification

/**
 * Lays out the feed: the pending-request group first, then the activities the user has not seen
 * under one header and the seen ones under another. A section without items gets no header.
 */
object NotificationGrouping {
    const val NEW_HEADER_ID = "header_new"
    const val EARLIER_HEADER_ID = "header_earlier"

    fun group(items: List<NotificationItem>, newTitle: String, earlierTitle: String): List<NotificationItem> {
        val (unseen, seen) = items.filterIsInstance<ActivityItem>().partition { !it.currentActivity.isSeen }
        return buildList {
            addAll(items.filterIsInstance<HorizontalRequestGroup>())
            if (unseen.isNotEmpty()) {
                add(Header(NEW_HEADER_ID, newTitle, null))
                addAll(unseen)
            }
            if (seen.isNotEmpty()) {
                add(Header(EARLIER_HEADER_ID, earlierTitle, null))
                addAll(seen)
            }
        }
    }
}
