/*
 * Wraps a ProgramListFragment receiver as a one-argument function, so each ProgramListEvent passed
 * to invoke is handed to that fragment's eventHandler.
 */
package com.dravono.apps.feature.sessions.list

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to [ProgramListFragment]'s event handler. */
internal class EventHandlerReference(receiver: Any) : FunctionReferenceImpl(1, receiver, ProgramListFragment::class.java, "eventHandler", "eventHandler(Lcom/dravono/apps/feature/sessions/list/ProgramListEvent;)V", 0), Function1<ProgramListEvent, Unit> {
    override fun invoke(p1: ProgramListEvent) {
        (this.receiver as ProgramListFragment).eventHandler(p1)
    }
}
