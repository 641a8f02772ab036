/*
 * Builds caching notifications from a task's state and posts or cancels them through the manager
 * under ids the task carries. The progress notification is ongoing and alerts only once; its bar
 * is indeterminate while the task's byte count is zero or less. A DONE or ERROR status replaces
 * the progress notification with a status one; any other status leaves both untouched.
 */
package com.valsafen.android.internal.cache.notifications

import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationCompat
import com.dravono.apps.android.R
import com.valsafen.android.api.cache.CachingTask
import com.valsafen.android.api.cache.CachingTaskStatus
import java.util.concurrent.atomic.AtomicInteger

/**
 * Shows a progress notification while a task loads, and a status notification once it is done or
 * has failed.
 */
internal class CacheNotifierImpl(
    private val context: Context,
    private val manager: TheoNotificationManager,
) : CacheNotifier {
    private val ids = sharedIds

    override fun createProgressNotification(task: CachingTask): Notification =
        NotificationCompat.Builder(context, TheoNotificationManager.CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(context.getString(R.string.cache_download_title))
            .setProgress(PROGRESS_MAX, (task.percentageCached * PROGRESS_MAX).toInt(), task.bytes <= 0)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .build()

    /** Progress arrives after the fact; once the task has stopped loading it is dropped. */
    override fun onProgress(task: CachingTask) {
        if (task.status != CachingTaskStatus.LOADING) return
        // Nothing is posted until the task has been given ids.
        val id = task.progressNotificationId ?: return
        manager.notify(id, createProgressNotification(task))
    }

    override fun onTaskStatusChange(task: CachingTask) {
        val text = when (task.status) {
            CachingTaskStatus.DONE -> R.string.cache_download_done
            CachingTaskStatus.ERROR -> R.string.cache_download_failed
            else -> return
        }
        // Progress is cancelled first, so a finished task shows only its status notification.
        clearProgressNotification(task)
        val id = task.statusNotificationId ?: return
        manager.notify(
            id,
            NotificationCompat.Builder(context, TheoNotificationManager.CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(context.getString(text))
                .build(),
        )
    }

    /**
     * The counter is shared by every instance and starts at the base, so the first id handed out
     * is 7001.
     */
    override fun generateNotificationId(): Int = ids.incrementAndGet()

    override fun clearProgressNotification(task: CachingTask) {
        task.progressNotificationId?.let(manager::cancel)
    }

    override fun clearStatusNotification(task: CachingTask) {
        task.statusNotificationId?.let(manager::cancel)
    }

    private companion object {
        const val NOTIFICATION_ID_BASE = 7000
        const val PROGRESS_MAX = 100

        /** Kept for the whole process so that ids stay unique when the notifier is created again. */
        val sharedIds = AtomicInteger(NOTIFICATION_ID_BASE)
    }
}
