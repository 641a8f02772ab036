/*
 * Shows notification data as a popup over a resumed activity and keeps the current popup in a
 * single field. showNotification builds a config with title, text, actions and duration, then
 * showOrUpdateNotification either creates a popup or dismisses the current one and builds the new
 * one from that popup's dismiss listener. Each popup built here clears the shared field when
 * dismissed, but only if it is still the current popup, and it is attached to the activity
 * lifecycle through an observer. Calls are expected on the main thread, since the field is read
 * and written without synchronization.
 */
package com.valsafen.android.internal.injection

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import com.dravono.apps.core.ui.widget.NotificationDuration
import com.dravono.apps.core.ui.widget.NotificationPopupView
import com.valsafen.android.internal.b40.R
import com.valsafen.android.internal.coloring.EventConfigProvider
import com.valsafen.android.internal.j50.NotificationClickHandler
import com.valsafen.android.internal.j50.NotificationLifecycleObserver
import androidx.annotation.MainThread
import com.valsafen.android.internal.q70.NotificationAction
import com.valsafen.android.internal.q70.NotificationActions
import com.valsafen.android.internal.q70.NotificationConfig
import javax.inject.Inject
import com.valsafen.android.internal.z60.ActionableNotification
import com.valsafen.android.internal.z60.NotificationData

/**
 * Presents notifications as a popup view.
 *
 * Actionable notifications use a persistent duration; other notifications
 * use a timed duration of 3 seconds.
 */
class NotificationPresenter
    @Inject
    constructor(
        private val appColoringManager: EventConfigProvider,
        private val notificationClickHandler: NotificationClickHandler,
    ) {
        // The popup currently shown, or null. showOrUpdateNotification reads and replaces it, and
        // the popup's own dismiss listener clears it.
        private var notificationPopupView: NotificationPopupView? = null

        @MainThread
        fun showNotification(
            activity: AppCompatActivity,
            notification: NotificationData,
        ) {
            // Notifications that arrive while the activity is below RESUMED, for example while it
            // is only STARTED, are dropped and not queued for later.
            if (!activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return
            }
            val notificationConfig =
                NotificationConfig(
                    title = notification.title,
                    text = notification.message,
                    notificationActions =
                        buildNotificationActions(
                            activity,
                            notification,
                        ),
                    notificationDuration = getNotificationDuration(notification),
                )

            // Tapping the popup body runs the same click handler as the Show action of an
            // actionable notification.
            showOrUpdateNotification(
                activity,
                { notificationClickHandler.handleClick(activity, notification) },
                notificationConfig,
            )
        }

        // For example, an ActionableNotification stays until it is dismissed, while any other
        // NotificationData gets TimedDuration(3000) from DISMISS_DELAY_MS.
        private fun getNotificationDuration(notification: NotificationData): NotificationDuration {
            return when (notification) {
                is ActionableNotification -> NotificationDuration.PersistentDuration
                else -> NotificationDuration.TimedDuration(DISMISS_DELAY_MS)
            }
        }

        private fun showOrUpdateNotification(
            activity: AppCompatActivity,
            onClickListener: () -> Unit,
            notificationConfig: NotificationConfig,
        ) {
            if (notificationPopupView == null) {
                notificationPopupView =
                    buildNotificationView(
                        activity,
                        notificationConfig,
                        onClickListener,
                    )
            } else {
                // The old popup's dismiss listener is replaced, so the new popup is built only
                // after the old one has gone. This overwrites the clearing listener set in
                // buildNotificationView, so the field is reassigned to the new popup here instead
                // of being set to null.
                notificationPopupView?.also { notification ->
                    notification.onDismissListener = {
                        notificationPopupView =
                            buildNotificationView(
                                activity,
                                notificationConfig,
                                onClickListener,
                            )
                    }
                    // The new popup appears only when this dismissal invokes the replacement
                    // onDismissListener above.
                    notification.dismiss()
                }
            }
        }

        private fun buildNotificationActions(
            activity: Activity,
            notification: NotificationData,
        ): NotificationActions {
            // Only actionable notifications get Show and Dismiss buttons; all others get
            // NotificationActions(null, null).
            return if (notification is ActionableNotification) {
                val showActionText = activity.getString(R.string.notification_action_show)
                val show =
                    NotificationAction(showActionText) {
                        notificationClickHandler.handleClick(activity, notification)
                    }
                val dismissActionText = activity.getString(R.string.notification_action_dismiss)
                // The Dismiss action's callback has an empty body, so it runs no handler of its
                // own.
                val dismiss = NotificationAction(dismissActionText) { /* no-op */ }
                NotificationActions(show, dismiss)
            } else {
                NotificationActions(null, null)
            }
        }

        private fun buildNotificationView(
            activity: AppCompatActivity,
            notificationConfig: NotificationConfig,
            onClickListener: () -> Unit,
        ): NotificationPopupView {
            val view =
                NotificationPopupView.create(
                    context = activity,
                    onClick = onClickListener,
                    notification = notificationConfig,
                )
            // Colors come from the injected EventConfigProvider and are applied before the popup
            // is shown.
            view.applyColoring(appColoringManager.f())
            view.show(activity)

            // The identity check stops a stale popup's dismissal from clearing the field after a
            // newer popup has taken its place.
            view.onDismissListener = {
                if (notificationPopupView == view) {
                    notificationPopupView = null
                }
            }

            // Each popup built here adds its own NotificationLifecycleObserver to the activity's
            // lifecycle.
            activity.lifecycle.addObserver(
                NotificationLifecycleObserver(view),
            )

            return view
        }

        companion object {
            /**
             * Three seconds, used only for notifications that are not ActionableNotification.
             */
            private const val DISMISS_DELAY_MS = 3000L
        }
    }
