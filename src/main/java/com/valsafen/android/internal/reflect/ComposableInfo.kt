package com.valsafen.android.internal.reflect

/**
 * Stores information about what parameters are in a composable method's signature.
 */
data class ComposableInfo(
    val isComposable: Boolean,
    val realParamsCount: Int,
    val changedParams: Int,
    val defaultParams: Int,
)
