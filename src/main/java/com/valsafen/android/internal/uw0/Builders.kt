package com.valsafen.android.internal.uw0

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.launch as realLaunch
import kotlinx.coroutines.withContext as realWithContext

// kotlinx.coroutines builders under their relocated package; each forwards to the real one.

/** launch */
fun kotlinx.coroutines.CoroutineScope.launch(
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    block: suspend kotlinx.coroutines.CoroutineScope.() -> Unit,
): Job = realLaunch(context, start, block)

/** withContext */
suspend fun <T> withContext(
    context: CoroutineContext,
    block: suspend kotlinx.coroutines.CoroutineScope.() -> T,
): T = realWithContext(context, block)
