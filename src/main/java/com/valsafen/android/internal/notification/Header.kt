/*
 * Notification header that serves its text as the TitledItem title and carries an optional action
 * button label.
 */
package com.valsafen.android.internal.notification

import com.valsafen.android.internal.header.TitledItem

data class Header(
    override val id: String,
    private val text: String,
    private val actionButton: String?,
) : NotificationItem(), TitledItem {
    override val title get() = text

    /**
     * Declared in the body, so equals, hashCode and copy ignore this flag.
     */
    private var seen = false

    override val isSeen get() = seen

    val actionButtonText get() = actionButton
}
