/*
 * Creates the two action objects that carry a channel id, differing only in the constant their d()
 * returns; the private constructor blocks instances, so callers use the companion factories, which
 * expose them only as j0.
 */
package com.dravono.apps.feature.chat.chatroom

import android.os.Bundle
import com.valsafen.android.internal.resources4.j0
import com.valsafen.android.internal.x70.h

class ChatRoomActions private constructor() {

    companion object {
        fun createChatDetails(channelId: String): j0 = ActionChatDetails(channelId)
        fun createGroupChatDetails(channelId: String): j0 = ActionGroupChatDetails(channelId)
    }

    /**
     * Being a data class, two actions with the same channelId are equal; c() builds a new Bundle
     * on every call with channelId under the key "channelId".
     */
    private data class ActionChatDetails(val channelId: String) : j0 {
        private val type = h.j.o1

        override fun c(): Bundle {
            val bundle = Bundle()
            bundle.putString("channelId", channelId)
            return bundle
        }

        override fun d(): Int {
            return type
        }
    }

    private data class ActionGroupChatDetails(val channelId: String) : j0 {
        private val type = h.j.r1

        override fun c(): Bundle {
            val bundle = Bundle()
            bundle.putString("channelId", channelId)
            return bundle
        }

        override fun d(): Int {
            return type
        }
    }
}
