package com.valsafen.android.internal.composelambda

/**
 * The runtime's composableLambdaInstance, returned as the composable function type the caller
 * stores it under (a ComposableLambda is one at run time).
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableLambdaInstance(key: Int, tracked: Boolean, block: Any): T =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block) as T
