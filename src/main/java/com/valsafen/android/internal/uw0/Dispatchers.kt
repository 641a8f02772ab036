package com.valsafen.android.internal.uw0

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher

/** kotlinx.coroutines Dispatchers under its readable relocated name, with relocated members. */
object Dispatchers {
    /** Main */
    @JvmStatic
    fun c(): MainCoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main

    /** Default */
    @JvmStatic
    fun e(): CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default
}
