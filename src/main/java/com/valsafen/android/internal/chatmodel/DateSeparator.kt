package com.valsafen.android.internal.chatmodel

/** The heading of one day's messages; [a] is the day as shown ("Today", "Yesterday" or the date). */
data class DateSeparator(private val text: String) : ChannelItem {
    fun a(): String = text
}
