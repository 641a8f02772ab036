package com.valsafen.android.internal.programlist

import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.viewmode.Aggregation
import java.time.ZonedDateTime

/** What one page of the program list shows. */
data class ProgramListParams(
    val viewId: String,
    val contentContext: ContentContext,
    val viewName: String,
    val color: Int,
    val initialDate: ZonedDateTime = ZonedDateTime.now(),
    val aggregation: Aggregation? = null,
) {
    /** The event or community whose program it is. */
    val contextId: String
        get() = when (contentContext) {
            is ContentContext.Event -> contentContext.eventId
            is ContentContext.Community -> contentContext.communityId
        }
}
