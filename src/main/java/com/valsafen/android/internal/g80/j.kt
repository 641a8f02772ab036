package com.valsafen.android.internal.g80

/** A sticker message, under the name the channel's adapter uses. */
typealias j = com.valsafen.android.internal.chatmodel.StickerMessage
