package com.valsafen.android.internal.le0

import com.valsafen.android.internal.ej.e
import com.valsafen.android.internal.expofp.CompositePositionProviderEventsListener

/** The floor plan's location events listeners: [d] hands each event on to every registered one. */
class k {
    private val listeners = CompositePositionProviderEventsListener()

    /** Registers a listener. */
    fun a(listener: e) = listeners.addListener(listener)

    /** Forgets every listener, for a new map view. */
    fun c() = listeners.clearListeners()

    fun d(): e = listeners
}
