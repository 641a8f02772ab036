package com.valsafen.android.internal.program.ui

import com.dravono.apps.core.data.model.session.SessionContext
import com.dravono.apps.core.ui.adapter.program.ProgramFormat
import com.dravono.apps.core.ui.adapter.tags.TextTag
import com.valsafen.android.internal.viewmode.Aggregation
import java.time.ZonedDateTime

/** A session as a row of the program list shows it. */
data class Program(
    val id: String,
    val title: String,
    val startTime: ZonedDateTime,
    val endTime: ZonedDateTime,
    val sessionContext: SessionContext,
    val bookmarkStatus: Boolean,
    val aggregation: Aggregation? = null,
    val place: String? = null,
    /** Its track, as a tag. */
    val tags: List<TextTag>? = null,
) : ProgramListItem, m {
    val itemId: String get() = id

    /** The backend's sessions are all held on site. */
    val format: ProgramFormat get() = ProgramFormat.PHYSICAL
}
