package com.valsafen.android.internal.composesingletons

import com.valsafen.android.internal.p60.ConflictEvent
import com.valsafen.android.internal.p60.OnClickNegativeButton
import com.valsafen.android.internal.p60.OnClickPositiveButton
import com.valsafen.android.internal.p60.OnDismiss
import com.valsafen.android.internal.programcard.CardDeclinedEvent
import com.valsafen.android.internal.programcard.CardRefreshEvent
import com.valsafen.android.internal.programcard.CardUpdatedEvent
import com.valsafen.android.internal.programcard.OpenEvent

/**
 * A screen that holds program cards and hears what they report; as the host of a time-conflict
 * sheet it hears the sheet's buttons as card events (going on updates, declining declines, closing
 * refreshes).
 */
interface ProgramCardContainer : com.valsafen.android.internal.p60.o {
    fun onCardEvent(event: OpenEvent)

    override fun e2(event: ConflictEvent) = onCardEvent(
        when (event) {
            is OnClickPositiveButton -> CardUpdatedEvent(event.meetingId)
            is OnClickNegativeButton -> CardDeclinedEvent(event.meetingId)
            OnDismiss -> CardRefreshEvent
        }
    )
}
