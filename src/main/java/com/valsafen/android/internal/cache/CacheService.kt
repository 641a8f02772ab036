/*
 * Static companion state ties the service to caching tasks: register stores a task by id,
 * startCaching and pauseCaching send intents carrying that id, and onStartCommand looks the task
 * up again. Starting gives the task its two notification ids once, puts the service in the
 * foreground with the progress notification, subscribes to the task's events once per id and then
 * starts the task. Events come back through the live instance, so progress refreshes the
 * notification, and a status change stops the service once no registered task is loading.
 */
package com.valsafen.android.internal.cache

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.valsafen.android.api.cache.CachingTaskStatus
import com.valsafen.android.api.event.cache.task.CachingTaskEvent
import com.valsafen.android.internal.cache.notifications.CacheNotifier
import com.valsafen.android.internal.cache.notifications.CacheNotifierImpl
import com.valsafen.android.internal.cache.notifications.TheoNotificationManagerImpl
import java.util.concurrent.ConcurrentHashMap

/**
 * Runs the downloads of caching tasks in the foreground, each with its progress notification. A
 * task is started and paused through here; the service stops once no task is loading.
 */
class CacheService : Service() {
    private lateinit var notifier: CacheNotifier

    override fun onCreate() {
        super.onCreate()
        notifier = CacheNotifierImpl(this, TheoNotificationManagerImpl(this))
        current = this
    }

    override fun onDestroy() {
        // Clears current only if it still points here, so an older instance being destroyed leaves
        // a newer one's reference in place.
        if (current === this) {
            current = null
        }
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // An unregistered id ends the command without work; START_NOT_STICKY stops the system
        // recreating the service after it is killed unless starts are pending.
        val task = tasks[intent?.getStringExtra(EXTRA_TASK_ID)] ?: return START_NOT_STICKY
        when (intent?.action) {
            ACTION_START -> {
                // Ids are assigned once per task, so a task started again reuses its progress and
                // status notifications.
                if (!task.notificationIdsInitialized()) {
                    task.initializeNotificationIds(notifier.generateNotificationId(), notifier.generateNotificationId())
                }
                startForeground(task.getProgressNotificationId()!!, notifier.createProgressNotification(task))
                // The listening set outlives each instance, so a task gets one listener however
                // often it starts; the listener goes through current so events reach whichever
                // instance is alive.
                if (listening.add(task.getId())) {
                    task.addEventListener { event -> current?.onTaskEvent(task, event) }
                }
                task.startInternal()
            }
            ACTION_PAUSE -> task.pauseInternal()
        }
        return START_NOT_STICKY
    }

    private fun onTaskEvent(task: CachingTaskImpl, event: CachingTaskEvent<*>) {
        when (event) {
            is com.valsafen.android.internal.ti0.b -> notifier.onProgress(task)
            is com.valsafen.android.internal.ti0.c -> {
                notifier.onTaskStatusChange(task)
                // Checks every registered task: with two loading, the first finishing keeps the
                // service up until the second ends. DETACH leaves the last notification showing.
                if (tasks.values.none { it.getStatus() == CachingTaskStatus.LOADING }) {
                    stopForeground(STOP_FOREGROUND_DETACH)
                    stopSelf()
                }
            }
        }
    }

    internal companion object {
        private const val ACTION_START = "com.valsafen.android.cache.START"
        private const val ACTION_PAUSE = "com.valsafen.android.cache.PAUSE"
        private const val EXTRA_TASK_ID = "task_id"

        private val tasks = ConcurrentHashMap<String, CachingTaskImpl>()
        private val listening = mutableSetOf<String>()

        @Volatile
        private var current: CacheService? = null

        /** Makes [task] known, so that it can be started and paused by its id. */
        fun register(task: CachingTaskImpl) {
            tasks[task.getId()] = task
        }

        fun startCaching(context: Context, id: String) {
            context.startService(Intent(context, CacheService::class.java).setAction(ACTION_START).putExtra(EXTRA_TASK_ID, id))
        }

        fun pauseCaching(context: Context, id: String) {
            context.startService(Intent(context, CacheService::class.java).setAction(ACTION_PAUSE).putExtra(EXTRA_TASK_ID, id))
        }
    }
}
