/*
 * Forwards each position-provider event to every registered listener in the order they were added,
 * so one e instance can notify several listeners.
 */
package com.valsafen.android.internal.expofp

import com.valsafen.android.internal.ej.c
import com.valsafen.android.internal.ej.e

class CompositePositionProviderEventsListener : e {

    /**
     * This is a plain mutable list, so adding the same listener twice makes it receive each event
     * twice.
     */
    private val listeners = mutableListOf<e>()

    override fun a() {
        listeners.forEach { it.a() }
    }

    override fun b() {
        listeners.forEach { it.b() }
    }

    override fun c(reason: String) {
        listeners.forEach { it.c(reason) }
    }

    override fun d(reason: String) {
        listeners.forEach { it.d(reason) }
    }

    override fun e(location: c) {
        listeners.forEach { it.e(location) }
    }

    fun addListener(listener: e) {
        listeners.add(listener)
    }

    fun removeListener(listener: e) {
        // Removes only the first matching occurrence, so a listener added twice still gets events
        // once more.
        listeners.remove(listener)
    }

    fun clearListeners() {
        listeners.clear()
    }
}
