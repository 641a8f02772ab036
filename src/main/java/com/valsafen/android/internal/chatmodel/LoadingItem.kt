package com.valsafen.android.internal.chatmodel

/** The row shown while messages load. */
data object LoadingItem : ChannelItem
