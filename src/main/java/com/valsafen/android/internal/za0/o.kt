package com.valsafen.android.internal.za0

import android.content.Context
import com.dravono.apps.feature.myvisits.R

/** The line that says whom a meeting is requested with, such as "1 person, 1 exhibitor". */
class o(private val context: Context) {
    fun a(peopleCount: Int, exhibitorCount: Int): String = listOfNotNull(
        context.resources.getQuantityString(R.plurals.meeting_request_people, peopleCount, peopleCount).takeIf { peopleCount > 0 },
        context.resources.getQuantityString(R.plurals.meeting_request_exhibitors, exhibitorCount, exhibitorCount).takeIf { exhibitorCount > 0 },
    ).joinToString(", ")
}
