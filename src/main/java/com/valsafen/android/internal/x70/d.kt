package com.valsafen.android.internal.x70

/** Carries the account one chats as (oneself when null) to the chat screens of one activity. */
class d {
    var accountId: String? = null
}
