package com.valsafen.android.internal.notification

import com.valsafen.android.internal.injection.Identifiable

/**
 * Sealed, so every item kind is declared in this package and a when over items can be exhaustive.
 */
sealed class NotificationItem : Identifiable {
    // Falls back to the class name for items without their own id
    override val id: String get() = javaClass.name
}
