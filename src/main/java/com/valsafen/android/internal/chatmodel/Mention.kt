package com.valsafen.android.internal.chatmodel

/** A mention of a participant in a message text. */
typealias Mention = com.valsafen.android.internal.g80.m
