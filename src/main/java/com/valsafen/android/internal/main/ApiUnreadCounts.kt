package com.valsafen.android.internal.main

import com.valsafen.android.internal.api.ApiClient
import io.reactivex.rxjava3.core.Single

/** The unread counts of the notifications and chat tabs, as the API reports them. */
class ApiUnreadCounts(private val apiClient: ApiClient) : UnreadCountsSource {
    override fun unreadNotificationCount(): Single<Int> = Single.fromCallable {
        apiClient.execute("UnreadNotificationCount", NOTIFICATIONS_QUERY).getInt("count")
    }

    override fun unreadChatCount(): Single<Int> = Single.fromCallable {
        apiClient.execute("UnreadChatCount", CHAT_QUERY).getInt("count")
    }

    private companion object {
        const val NOTIFICATIONS_QUERY = "query UnreadNotificationCount { count: Core_unreadNotificationCount }"
        const val CHAT_QUERY = "query UnreadChatCount { count: Core_unreadChatCount }"
    }
}
