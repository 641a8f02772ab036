package com.valsafen.android.internal.uw0

/** kotlinx.coroutines CoroutineScope under its readable relocated name. */
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
