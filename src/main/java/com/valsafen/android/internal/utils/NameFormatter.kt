package com.valsafen.android.internal.utils

import android.content.Context
import android.text.format.DateUtils
import java.time.Instant

/** Names a past moment the way people say it: "5 minutes ago", "yesterday". */
object NameFormatter {
    fun format(time: Instant?, context: Context): String =
        time?.let {
            DateUtils.getRelativeTimeSpanString(it.toEpochMilli(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()
        } ?: ""
}
