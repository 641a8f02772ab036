package com.valsafen.android.internal.chatdomain

/**
 * The channel [channelId] a screen follows, read as [accountId] (oneself when null); until
 * [isComplete] the channel is being set up and shows its placeholders.
 */
data class InitMode(val channelId: String, val isComplete: Boolean = true, val accountId: String? = null)
