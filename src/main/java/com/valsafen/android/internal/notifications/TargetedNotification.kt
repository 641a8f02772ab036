package com.valsafen.android.internal.notifications

/** The name MainActivity uses for a [LinkNotification]: target is the link, null for none. */
typealias TargetedNotification = LinkNotification
