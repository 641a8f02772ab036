package com.valsafen.android.internal.collections

/** A list holding this value [times] times. */
fun <T> T.repeat(times: Int): List<T> = List(times) { this }
