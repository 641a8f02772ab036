package com.valsafen.android.internal.s4

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

/** The compose runtime's trace hooks (ComposerKt) under their compiled-form names. */
object x {
    /** isTraceInProgress */
    @JvmStatic
    fun b0(): Boolean = isTraceInProgress()

    /** traceEventStart */
    @JvmStatic
    fun r0(key: Int, dirty1: Int, dirty2: Int, info: String) = traceEventStart(key, dirty1, dirty2, info)

    /** traceEventEnd */
    @JvmStatic
    fun q0() = traceEventEnd()
}
