package com.valsafen.android.internal.viewmode

import java.io.Serializable

/** How much of a session's start or end the program shows. */
sealed class ViewMode : Serializable {
    object TimeOnly : ViewMode()

    object DateAndTime : ViewMode()
}
