package com.valsafen.android.internal.exhibitorbookmarks

/** The product screen's name for the channel of exhibitor bookmark changes. */
typealias ExhibitorBookmarkCommunicator = com.valsafen.android.internal.w40.c
