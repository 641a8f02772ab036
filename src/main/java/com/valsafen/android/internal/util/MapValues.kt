package com.valsafen.android.internal.util

/** The value of the first of [keys] that this map holds, or null when it holds none of them. */
fun <V : Any> Map<String, V>.firstValue(keys: List<String>): V? = keys.firstNotNullOfOrNull { this[it] }
