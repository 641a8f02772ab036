package com.valsafen.android.internal.xk0

import android.content.Context
import dagger.hilt.android.EntryPointAccessors

/** Entry-point accessors of the relocated Hilt runtime, forwarding to Hilt's EntryPointAccessors. */
object e {
    /** fromApplication: the entry point from the application's singleton component. */
    @JvmStatic
    fun <T> d(context: Context, entryPoint: Class<T>): T =
        EntryPointAccessors.fromApplication(context, entryPoint)
}
