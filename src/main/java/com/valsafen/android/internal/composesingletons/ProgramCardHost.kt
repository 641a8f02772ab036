package com.valsafen.android.internal.composesingletons

import com.valsafen.android.internal.programcard.OpenEvent

/** A screen that holds program cards and hears what they report. */
interface ProgramCardContainer {
    fun onCardEvent(event: OpenEvent)
}
