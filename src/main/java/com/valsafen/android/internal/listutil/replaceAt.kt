package com.valsafen.android.internal.listutil

/** A copy of this list with the element at [index] replaced by [item]. */
fun <T> List<T>.replaceAt(index: Int, item: T): List<T> = toMutableList().also { it[index] = item }
