package com.dravono.apps.core.data.db.room.model.event

/** The tabs of an event's "my visits" screen. */
enum class MyVisitTabType {
    SCHEDULE,
    EXHIBITORS,
    PEOPLE,
    PRODUCTS,
    MEETINGS,
    MY_VIDEOS,
}
