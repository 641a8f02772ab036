package com.valsafen.android.internal.notifications

/** A notification that opens the app's screen [screenId] with [params]. */
data class ScreenNotification(val screenId: String, val params: Map<String, String>? = null) : AppNotification
