package com.valsafen.android.internal.m80

/** A row of the chat list. */
sealed interface b
