package com.valsafen.android.internal.chatmodel

/** Where a message stands in a run of messages from one sender: alone, or first, in the middle or last of it. */
enum class MessageType {
    SINGLE,
    FIRST,
    MIDDLE,
    LAST,
}
