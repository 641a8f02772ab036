package com.valsafen.android.internal.fd0

import android.content.Context
import com.dravono.apps.android.R
import com.valsafen.android.internal.cd0.b
import com.valsafen.android.internal.of0.c

/** Labels and colours of the summary's bookmark button and seats left. */
class j private constructor() {
    companion object a {
        /** Few seats left show in the warning colour. */
        fun a(seatsLeft: Int): Int = if (seatsLeft <= FEW_SEATS) R.color.limit_exceeded else R.color.time_default

        /** The main button's icon and label for a bookmark of [label], made or not. */
        fun b(label: b, isBookmarked: Boolean): com.valsafen.android.internal.fd0.a = when (label) {
            b.Bookmark -> if (isBookmarked) com.valsafen.android.internal.fd0.a(c.h.u7, R.string.summary_bookmarked) else com.valsafen.android.internal.fd0.a(c.h.v7, R.string.summary_bookmark)
            b.Agenda -> if (isBookmarked) com.valsafen.android.internal.fd0.a(c.h.oa, R.string.time_conflict_remove_from_agenda) else com.valsafen.android.internal.fd0.a(c.h.ka, R.string.time_conflict_add_to_agenda)
        }

        fun e(context: Context, seatsLeft: Int): String = context.resources.getQuantityString(R.plurals.seats_left_chip, seatsLeft, seatsLeft)

        private const val FEW_SEATS = 10
    }
}
