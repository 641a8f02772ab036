package com.valsafen.android.internal.eventui

import com.valsafen.android.internal.event.EventData
import com.valsafen.android.internal.events.Event

/** An event to qualify a lead in, as a chooser lists it. */
class EventDataToSimpleEventItemUiConverter {
    fun convert(event: EventData): Event = Event(event.id, event.title)
}
