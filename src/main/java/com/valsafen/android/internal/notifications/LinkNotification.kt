package com.valsafen.android.internal.notifications

/**
 * A notification that opens the app's own link [uri]; with no uri it is about the notifications
 * themselves. Also named TargetedNotification, whose [target] is the uri.
 */
data class LinkNotification(val uri: String?) : AppNotification {
    val target: String? get() = uri
}
