package com.valsafen.android.internal.m80

/**
 * One chat of the list: [G] is the account it is read as, [I] its title; [lastMessage] and
 * [unreadCount] are what the row shows.
 */
data class a(
    private val id: String,
    private val accountId: String,
    private val title: String,
    val type: String,
    val lastMessage: String?,
    val unreadCount: Int,
) : b {
    fun getId(): String = id

    fun G(): String = accountId

    fun I(): String = title
}
