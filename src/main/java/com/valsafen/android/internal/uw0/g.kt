/*
 * Gives Java callers static launch entry points that both end in the scope's launch: one takes
 * every argument, the other takes a bit mask saying which optional arguments fall back to their
 * defaults.
 */
package com.valsafen.android.internal.uw0

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx.coroutines BuildersKt under its relocated name. */
object g {
    /** launch */
    @JvmStatic
    fun e(
        scope: CoroutineScope,
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = scope.launch(context, start, block)

    /**
     * launch$default as Java callers use it: bit 1 of [mask] defaults [context], bit 2 defaults
     * [start].
     */
    @JvmStatic
    fun e(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?,
    ): Job {
        // On the JVM a suspend lambda with a receiver is a Function2 of receiver and continuation,
        // so the cast passes the same block on unchanged.
        @Suppress("UNCHECKED_CAST")
        val suspendBlock = block as suspend CoroutineScope.() -> Unit
        // A set bit or a null both pick the default: mask 3 gives an empty context and DEFAULT
        // start, and mask 0 with a null start still gives DEFAULT.
        return scope.launch(
            if (mask and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (mask and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            suspendBlock,
        )
    }
}
