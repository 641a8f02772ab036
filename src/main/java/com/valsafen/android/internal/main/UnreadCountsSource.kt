package com.valsafen.android.internal.main

import io.reactivex.rxjava3.core.Single

/** The signed-in user's unread counts, as the backend knows them; each call asks again. */
interface UnreadCountsSource {
    /** Notifications not seen yet. */
    fun unreadNotificationCount(): Single<Int>

    /** Unread chat messages over all conversations. */
    fun unreadChatCount(): Single<Int>
}
