/*
 * Holds the optional channelId argument of ChatListFragment and moves it to and from a Bundle or a
 * SavedStateHandle under the key "channelId". A missing key reads back as null. The writers store
 * the key even when its value is null, so converting out and back yields an equal object.
 */
package com.dravono.apps.feature.chat.list

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.valsafen.android.internal.resources4.n
import kotlin.jvm.JvmStatic

data class ChatListFragmentArgs(
    val channelId: String? = null
) : n {
    @Suppress("UNCHECKED_CAST")
    fun toBundle(): Bundle {
        return Bundle().apply {
            // Written even when null, so the key is always present in the produced Bundle.
            putString("channelId", this@ChatListFragmentArgs.channelId)
        }
    }
    @Suppress("UNCHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        return SavedStateHandle().apply {
            set("channelId", this@ChatListFragmentArgs.channelId)
        }
    }
    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so an absent channelId hashes
        // to 0.
        var result = channelId.hashCode()
        return result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same class, so an object of any other type is never equal.
        if (javaClass != other?.javaClass) return false
        other as ChatListFragmentArgs
        if (channelId != other.channelId) return false
        return true
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatListFragmentArgs {
            // Sets the class loader before any read, so stored values are unparceled with this
            // class's loader.
            bundle.classLoader = ChatListFragmentArgs::class.java.classLoader
            val __channelId : String?
            if (bundle.containsKey("channelId")) {
                __channelId = bundle.getString("channelId")
            } else {
                __channelId  = null
            }
            return ChatListFragmentArgs(__channelId)
        }
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChatListFragmentArgs {
            val __channelId : String?
            if (savedStateHandle.contains("channelId")) {
                __channelId = savedStateHandle["channelId"]
            } else {
                __channelId  = null
            }
            return ChatListFragmentArgs(__channelId)
        }
    }
}
