package com.valsafen.android.internal.util

/** A list holding [item] [times] times. */
fun <T> repeatItem(item: T, times: Int): List<T> = List(times) { item }
