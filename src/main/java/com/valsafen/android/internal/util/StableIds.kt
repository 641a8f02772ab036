package com.valsafen.android.internal.util

/** The stable long item id of a string id, as the list adapters use it. */
fun String.toStableId(): Long = com.valsafen.android.internal.u00.q(this)
