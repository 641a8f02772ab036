package com.valsafen.android.internal.e70

/** List helpers. */
object q0 {

    /** A list of [count] times [item], for example placeholder rows while a page loads. */
    @JvmStatic
    fun <T> l(item: T, count: Int): List<T> = List(count) { item }
}
