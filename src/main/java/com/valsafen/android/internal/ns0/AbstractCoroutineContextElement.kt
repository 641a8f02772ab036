package com.valsafen.android.internal.ns0

/** kotlin.coroutines AbstractCoroutineContextElement under its readable relocated name. */
typealias AbstractCoroutineContextElement = kotlin.coroutines.AbstractCoroutineContextElement
