package com.valsafen.android.internal.i00

import com.valsafen.android.internal.injection.m0

/** State of a received-requests screen: its rows, whether the first load is done, and the last error. */
interface h<T> : m0 {
    val items: List<T>
    val isLoaded: Boolean
    val error: Throwable?

    override fun getErrorText(): String? = error?.let { it.message ?: it.javaClass.simpleName }
}
