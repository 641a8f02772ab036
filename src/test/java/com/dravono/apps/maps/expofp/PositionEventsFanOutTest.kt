/*
 * Checks how CompositePositionProviderEventsListener hands its callbacks on. Each listener writes
 * the callback it got, prefixed by its name, into one shared list.
 */
package com.dravono.apps.maps.expofp

import com.valsafen.android.internal.ej.c
import com.valsafen.android.internal.ej.e
import com.valsafen.android.internal.expofp.CompositePositionProviderEventsListener
import org.junit.Assert.assertEquals
import org.junit.Test

/** The floor plan's position events reach every registered listener, in order, as often as it was added. */
class PositionEventsFanOutTest {
    private val heard = mutableListOf<String>()

    private fun listener(name: String) = object : e {
        override fun a() { heard += "$name started" }
        override fun b() { heard += "$name stopped" }
        override fun c(reason: String) { heard += "$name $reason" }
        override fun d(reason: String) { heard += "$name $reason" }
        override fun e(location: c) { heard += "$name ${location.floor}" }
    }

    @Test
    fun eachEventReachesTheListenersInOrderAndARemovalTakesOneEntry() {
        val composite = CompositePositionProviderEventsListener()
        // plan is added twice, around other, so each event reaches it twice and in the order of
        // adding.
        val plan = listener("plan")
        composite.addListener(plan)
        composite.addListener(listener("other"))
        composite.addListener(plan)
        composite.a()
        composite.e(c(1.0, 2.0, "1"))
        // Removing plan drops only its first entry, so the next event reaches other and then the
        // second plan.
        composite.removeListener(plan)
        composite.b()
        // After clearing, the c call reaches no listener and adds nothing.
        composite.clearListeners()
        composite.c("lost")
        assertEquals(
            listOf("plan started", "other started", "plan started", "plan 1", "other 1", "plan 1", "other stopped", "plan stopped"),
            heard,
        )
    }
}
