package com.dravono.apps.android.ui.notification

import com.valsafen.android.internal.notification.NotificationItem
import com.valsafen.android.internal.paging.PagingState

/** The feed as shown: grouped items, whether a page is loading, and the last error. */
data class NotificationsState(
    override val items: List<NotificationItem>,
    override val refreshing: Boolean,
    override val error: Throwable?,
) : PagingState<NotificationItem>
