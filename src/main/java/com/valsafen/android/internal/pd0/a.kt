package com.valsafen.android.internal.pd0

import java.util.Locale

/** The player's time label: "position / duration", both in seconds, as m:ss or h:mm:ss. */
class a {
    fun a(progress: Int, duration: Int): String = "${format(progress)} / ${format(duration)}"

    private fun format(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val rest = seconds % 60
        return if (hours > 0) String.format(Locale.ROOT, "%d:%02d:%02d", hours, minutes, rest)
        else String.format(Locale.ROOT, "%d:%02d", minutes, rest)
    }
}
