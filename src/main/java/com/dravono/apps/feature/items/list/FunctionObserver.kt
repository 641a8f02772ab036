/*
 * Lets a plain Kotlin function be registered as a LiveData Observer, with each value passed
 * straight to that function.
 */
package com.dravono.apps.feature.items.list

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Adapter class for using kotlin functions as lifecycle observers */
internal class FunctionObserver<T>(
    private val function: (T) -> Unit,
) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) = function(t)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Two wrappers around the same function object are equal and hash the same, so a new wrapper
     * can stand in for the registered one when removing it.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
