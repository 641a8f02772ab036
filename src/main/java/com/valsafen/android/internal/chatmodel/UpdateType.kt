package com.valsafen.android.internal.chatmodel

/** What happened to a message of a channel: it was sent, changed or deleted. */
enum class UpdateType {
    NEW,
    UPDATED,
    DELETED,
}
