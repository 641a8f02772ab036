/*
 * Loads the activity feed page by page, wraps each activity as an ActivityItem, and on the first
 * page puts a group of pending requests in front. Changes made on this screen, such as seen flags
 * and ratings, are stored by activity id in changed. createState lays them over the last fetched
 * items, so rows update without a refetch. fetched keeps the raw list so that update can rebuild
 * the state at any time, and refresh drops the overlay. Backend calls run on the io scheduler;
 * their failures are only logged.
 */
package com.dravono.apps.android.ui.notification

import com.valsafen.android.internal.activity.Activity
import com.valsafen.android.internal.component.R
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.model.MeetingActivity2
import com.valsafen.android.internal.model.SessionRateActivity
import com.valsafen.android.internal.notification.ActivityItem
import com.valsafen.android.internal.notification.HorizontalRequestGroup
import com.valsafen.android.internal.notification.NotificationGrouping
import com.valsafen.android.internal.notification.NotificationItem
import com.valsafen.android.internal.notification.NotificationsRepository
import com.valsafen.android.internal.paging.PagingViewModel
import com.valsafen.android.internal.resources.StringResourceProvider
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.subscribeBy
import timber.log.Timber

/** The activity feed: pages of activities, with the pending requests grouped on top. */
class NotificationPresenter(
    baseDependencies: ScreenDependencies,
    private val notificationsRepository: NotificationsRepository,
    private val strings: StringResourceProvider,
) : PagingViewModel<NotificationItem, NotificationsState>(baseDependencies) {

    /** Changes made on this screen, applied over the fetched pages until the next refresh. */
    private val changed = mutableMapOf<String, Activity>()
    /**
     * The last list passed to createState, without the overlay, so that update can derive the
     * state again.
     */
    private var fetched: List<NotificationItem> = emptyList()

    override fun fetchPage(page: Int, pageSize: Int): Single<List<NotificationItem>> =
        notificationsRepository.fetch(page, pageSize)
            .subscribeOn(userSession.io())
            .map { result ->
                val group = result.requests.takeIf { page == 0 && it.isNotEmpty() }?.let { requests ->
                    HorizontalRequestGroup(
                        REQUEST_GROUP_ID, strings.getString(R.string.notifications_requests_title), requests,
                        requests.size, requests.count { !it.isSeen },
                    )
                }
                // The group, if any, comes first, followed by the page's activities.
                listOfNotNull(group) + result.activities.map(::ActivityItem)
            }

    override fun createState(items: List<NotificationItem>, refreshing: Boolean, error: Throwable?): NotificationsState {
        // Stores the raw items, not the overlaid ones, so an overlay that changes later is never
        // applied twice.
        fetched = items
        // Only an ActivityItem whose id is in changed is replaced; the request group and the other
        // items pass through unchanged.
        val shown = items.map { item -> (item as? ActivityItem)?.let { changed[it.id]?.let(::ActivityItem) } ?: item }
        val grouped = NotificationGrouping.group(
            shown, strings.getString(R.string.notifications_header_new), strings.getString(R.string.notifications_header_earlier),
        )
        return NotificationsState(grouped, refreshing, error)
    }

    override fun refresh() {
        // Cleared before the refetch, so fresh pages are not covered by stale local changes.
        changed.clear()
        super.refresh()
    }

    /** Marks the activity as seen, here and on the backend. */
    fun markSeen(activity: Activity) {
        // Checks the overlaid copy, so a row already marked seen here causes no second backend
        // call.
        if (current(activity).isSeen) return
        // The row is updated before the backend call; if that call fails the failure is only
        // logged and the row stays seen.
        update(current(activity).copyWithSeen(isSeen = true))
        notificationsRepository.markSeen(activity.id)
            .subscribeOn(userSession.io())
            .subscribeBy(onError = { Timber.e(it, "Error marking activity ${activity.id} as seen") })
            .addDisposable()
    }

    /** Sends the rating of a session; the row shows it as submitting until the backend has it. */
    fun rate(activity: SessionRateActivity, rating: Float) {
        // Shown at once with the new rating and a submitting flag.
        update(activity.withRating(rating, submitting = true))
        // The result is observed on the UI thread. Success keeps the rating and clears submitting;
        // failure puts back the rating of the activity passed in.
        notificationsRepository.rateSession(activity.id, rating)
            .subscribeOn(userSession.io())
            .observeOn(userSession.ui())
            .subscribeBy(
                onComplete = { update((current(activity) as SessionRateActivity).withRating(rating, submitting = false)) },
                onError = {
                    Timber.e(it, "Error rating activity ${activity.id}")
                    update((current(activity) as SessionRateActivity).withRating(activity.rating(), submitting = false))
                },
            )
            .addDisposable()
    }

    /** Marks the meeting activity as seen and hands the link of the meeting's call to [open]. */
    fun joinCall(activity: MeetingActivity2, open: (String) -> Unit) {
        // Marked seen first, so the row is seen even if fetching the link fails; on failure open
        // is never called.
        markSeen(activity)
        notificationsRepository.callLink(activity.meeting().meetingId)
            .subscribeOn(userSession.io())
            .observeOn(userSession.ui())
            .subscribeBy(onSuccess = open, onError = { Timber.e(it, "Error fetching the call of meeting ${activity.meeting().meetingId}") })
            .addDisposable()
    }

    private fun current(activity: Activity): Activity = changed[activity.id] ?: activity

    /**
     * Rebuilds from fetched with refreshing false and error null, so each local change also clears
     * any refresh indicator or error being shown.
     */
    private fun update(activity: Activity) {
        changed[activity.id] = activity
        postState(createState(fetched, refreshing = false, error = null))
    }

    private companion object {
        /**
         * A fixed id for the request-group item.
         */
        const val REQUEST_GROUP_ID = "pending_requests"
    }
}
