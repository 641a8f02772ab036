package com.valsafen.android.internal.main

import com.valsafen.android.internal.injection.m0

/** What the main screen shows besides its tabs: the unread counts of the badges. */
data class MainState(
    val notificationCount: Int = 0,
    val chatCount: Int = 0,
) : m0 {
    override fun getErrorText(): String? = null
}
