package com.valsafen.android.internal.gs0

/** kotlin.collections helpers under their relocated name: k = listOf. */
object u {
    fun <T> k(vararg elements: T): List<T> = elements.asList()
}
