/*
 * Finds a caller's stack frame by capturing a new Exception's trace and asking StackTraceLocator
 * for the frame matching the simple name of FirstCaller or SecondCaller.
 */
package com.valsafen.android.internal.logging

class CallerLocator {
    fun findFirstCaller(): StackTraceElement {
        return StackTraceLocator.find(
            throwable = Exception(),
            callerClassName = FirstCaller::class.java.simpleName,
        )
    }

    fun findSecondCaller(): StackTraceElement {
        return StackTraceLocator.find(
            throwable = Exception(),
            callerClassName = SecondCaller::class.java.simpleName,
        )
    }
}
