package com.valsafen.android.internal.cache.notifications

import android.app.Notification
import com.valsafen.android.api.cache.CachingTask

/**
 * Reports caching tasks in system notifications.
 */
internal interface CacheNotifier {
    /**
     * Creates the notification that reports the progress of the given task.
     * `null` can be returned to avoid reporting progress for the task.
     */
    fun createProgressNotification(task: CachingTask): Notification?

    /**
     * Handle progress of a caching task.
     */
    fun onProgress(task: CachingTask)

    /**
     * Handle a status change of a caching task.
     */
    fun onTaskStatusChange(task: CachingTask)

    /**
     * Should generate a unique notification id.
     */
    fun generateNotificationId(): Int

    /**
     * Clear the progress notification associated with the given task.
     */
    fun clearProgressNotification(task: CachingTask)

    /**
     * Clear the status notification associated with the given task.
     */
    fun clearStatusNotification(task: CachingTask)
}
