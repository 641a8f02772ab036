/*
 * Singleton item with no data, whose id is its class name as NotificationItem defines.
 */
package com.valsafen.android.internal.notification

object PlaceholderItem : NotificationItem()
