package com.valsafen.android.internal.n80

import java.io.Serializable

/**
 * An identity one chats as: oneself ([type] USER) or an exhibitor team one belongs to. [l] is its
 * image, [n] its unread message count.
 */
data class a(
    val id: String,
    val name: String,
    val type: String,
    private val imageUrl: String?,
    private val unreadCount: Int,
) : Serializable {
    fun l(): String? = imageUrl

    fun n(): Int = unreadCount
}
