package com.valsafen.android.internal.logging

/** Finds, in a stack trace, the frame that called into a given class. */
object StackTraceLocator {

    /**
     * The frame right after the outermost run of frames of the class whose simple name is
     * [callerClassName], that is, the code that called it; the first frame if the class is absent.
     */
    fun find(throwable: Throwable, callerClassName: String): StackTraceElement {
        val frames = throwable.stackTrace
        val last = frames.indexOfLast { it.className.substringAfterLast('.') == callerClassName }
        return frames.getOrNull(last + 1) ?: frames.first()
    }
}
