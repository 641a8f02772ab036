package com.valsafen.android.internal.s4

// Top-level forms of the runtime's trace hooks, as x has them.

fun isTraceInProgress(): Boolean = x.b0()

fun b0(): Boolean = x.b0()

fun traceEventStart(key: Int, dirty1: Int, dirty2: Int, info: String) = x.r0(key, dirty1, dirty2, info)

fun traceEventEnd() = x.q0()

fun q0() = x.q0()
