package com.valsafen.android.internal.myschedule

import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.feature.myvisits.schedule.MyScheduleViewModel

/** Builds the schedule view model of a content context. */
fun interface ScheduleDependency {
    fun get(contentContext: ContentContext): MyScheduleViewModel
}
