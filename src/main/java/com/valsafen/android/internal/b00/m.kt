/*
 * Declares one method, t, which takes a NotificationsFragment; implementers supply its work.
 */
package com.valsafen.android.internal.b00

import com.dravono.apps.android.ui.notification.NotificationsFragment

/** Injects the notifications feed. */
interface m {
    fun t(notificationsFragment: NotificationsFragment)
}
