/*
 * Models two exclusive qualification cases: a single fixed event id, or several candidate events
 * with an optional focused one.
 */
package com.dravono.apps.feature.people.person

import com.valsafen.android.internal.qualification.EventIdentifier

sealed class EventQualification {

    data class SpecificEventOnly(val eventId: String) : EventQualification()

    data class MultiEvent(
        val availableEventIdsForQualification: List<EventIdentifier>,
        val focusedEventId: String?,
    ) : EventQualification()
}
