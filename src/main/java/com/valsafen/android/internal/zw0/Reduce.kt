package com.valsafen.android.internal.zw0

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.single

// kotlinx.coroutines.flow terminal operators under their relocated names.

/** first */
suspend fun <T> Flow<T>.u0(): T = first()

/** single */
suspend fun <T> Flow<T>.S0(): T = single()
