package com.valsafen.android.internal.chatdomain

/** The channel [channelId] a screen follows; until [isComplete] the channel is being set up and shows its placeholders. */
data class InitMode(val channelId: String, val isComplete: Boolean = true)
