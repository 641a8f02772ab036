package com.valsafen.android.internal.d5

/** composableLambdaInstance, as [c.c]. */
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): c.Lambda = c.c(key, tracked, block)
