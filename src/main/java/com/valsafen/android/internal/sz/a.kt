package com.valsafen.android.internal.sz

import org.json.JSONObject

/** One conversation of the list: a 1:1, group or exhibitor chat. */
data class a(
    val id: String,
    val type: String,
    val title: String,
    val lastMessage: String?,
    val unreadCount: Int,
) {
    /** The conversation's name, shown as the chat room's title. */
    fun H(): String = title

    companion object {
        fun fromJson(json: JSONObject) = a(
            json.getString("id"),
            json.optString("type"),
            json.optString("title"),
            json.optString("lastMessage").takeIf { it.isNotEmpty() && !json.isNull("lastMessage") },
            json.optInt("unreadCount"),
        )
    }
}
