package com.valsafen.android.internal.chatmodel

/** Someone a channel shows as writing in it: a user, an exhibitor, the host or an anonymous participant. */
interface Participant {
    val id: String
}
