package com.valsafen.android.internal.community.event

import com.dravono.apps.android.coreapi.fragment.EventBasicInfo
import com.dravono.apps.feature.community.details.CommunityUiState

/** An event of the API as a row of the community screen: its title and its dates (day of start and end). */
class h0 {
    fun convert(event: EventBasicInfo): CommunityUiState.Event {
        val begins = event.beginsAt?.take(DATE_LENGTH)
        val ends = event.endsAt?.take(DATE_LENGTH)
        val dates = when {
            begins == null -> ""
            ends == null || ends == begins -> begins
            else -> "$begins – $ends"
        }
        return CommunityUiState.Event(event.id, event.title, dates)
    }

    private companion object {
        const val DATE_LENGTH = 10
    }
}
