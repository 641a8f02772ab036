package com.valsafen.android.internal.community.event

/** Injects the event home (EventFragment). */
interface v {
    fun p(fragment: com.dravono.apps.feature.community.event.details.EventFragment)
}
