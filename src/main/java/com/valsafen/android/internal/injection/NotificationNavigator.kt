/*
 * Opens a notification by building an Intent that matches its type and starting it from the given
 * activity.
 */
package com.valsafen.android.internal.injection

import android.app.Activity
import com.valsafen.android.internal.navigation.ConfigurationProvider
import com.valsafen.android.internal.config.Config
import com.valsafen.android.internal.tr0.a
import com.valsafen.android.internal.notifications.AppNotification
import com.valsafen.android.internal.notifications.LinkNotification
import com.valsafen.android.internal.notifications.ScreenNotification

internal class NotificationNavigator @a constructor(private val coreUINavigator: ConfigurationProvider, config: Config) {

    /**
     * Fallback message link, built once from the configured scheme and used when a
     * LinkNotification has no uri.
     */
    private val messageUri = "${config.scheme}://notifications/message"

    fun openNotification(activity: Activity, notification: AppNotification) {
        // This when has no else branch and must stay exhaustive, so a new AppNotification subtype
        // needs a branch here to compile.
        val intent = when (notification) {
            is LinkNotification -> coreUINavigator.createMessageIntent(activity, notification.uri ?: messageUri)
            is ScreenNotification -> coreUINavigator.createScreenIntent(activity, notification.screenId, null, params = notification.params, includeAppBar = true)
        }
        activity.startActivity(intent)
    }
}
