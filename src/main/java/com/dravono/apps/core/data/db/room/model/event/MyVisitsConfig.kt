package com.dravono.apps.core.data.db.room.model.event

/** The tabs an event's "my visits" screen shows, in order. */
data class MyVisitsConfig(val tabs: List<MyVisitTabType>)
