package com.valsafen.android.internal.ns0

/** kotlin.coroutines CoroutineContext under its readable relocated name. */
typealias CoroutineContext = kotlin.coroutines.CoroutineContext
