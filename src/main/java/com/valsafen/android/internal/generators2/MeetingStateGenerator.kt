/*
 * Assembles the fetched state of a meeting screen: a title built from the participants and an
 * ordered list of items. The items keep a fixed order: the not-rated item if one is produced, the
 * header, the rated item if one is produced, then a participant section header and one item per
 * participant in input order. The button flag is always false in this state.
 */
package com.valsafen.android.internal.generators2

import com.dravono.apps.feature.meetings.MeetingState
import com.valsafen.android.internal.common.TitleGenerator
import com.valsafen.android.internal.meetingdata.MeetingFetchedData
import com.valsafen.android.internal.meetingdata.MeetingParticipant
import com.valsafen.android.internal.meetingdata.MeetingStatus
import com.valsafen.android.internal.models.MeetingItem
import com.valsafen.android.internal.models.MeetingParticipantItem
import com.valsafen.android.internal.models.ParticipantSectionItem
import com.valsafen.android.internal.models.RatedMeetingItem

class MeetingStateGenerator @com.valsafen.android.internal.tr0.a constructor(
    private val titleGenerator: TitleGenerator,
    private val meetingParticipantGenerator: MeetingParticipantGenerator,
    private val meetingHeaderGenerator: MeetingHeaderGenerator,
    private val notRatedMeetingItemGenerator: NotRatedMeetingItemGenerator,
    private val ratedMeetingItemGenerator: RatedMeetingItemGenerator
) {
    suspend fun generateMeetingFetchedState(
        data: MeetingFetchedData,
        manageMeetingUrl: String?
    ): MeetingState.Fetched {
        val title = titleGenerator.generate(data.meeting().participants())
        val baseItems = mutableListOf<MeetingItem>()

        // This item is optional: it is added only when the generator returns non-null, so it comes
        // first whenever it is present.
        notRatedMeetingItemGenerator.generate(data.meeting())?.also {
            baseItems.add(it)
        }

        meetingHeaderGenerator.generateMeetingHeader(
            data.meeting(),
            manageMeetingUrl,
            data.hasUserAgendaConflict()
        ).also { meetingHeaderItem ->
            baseItems.add(meetingHeaderItem)
        }

        // A non-null result is wrapped in RatedMeetingItem and placed after the header.
        ratedMeetingItemGenerator.generate(data.meeting())?.let { meetingRatedDomainModel ->
            val ratedMeetingItem = RatedMeetingItem(meetingRatedDomainModel)
            baseItems.add(ratedMeetingItem)
        }

        val meetingEventItems = generateParticipantItems(
            organizer = data.meeting().organizer(),
            participants = data.meeting().participants(),
            meetingStatus = data.meeting().status()
        )
        baseItems.addAll(meetingEventItems)

        // toList makes a new list, so the returned state does not hold the mutable builder.
        return MeetingState.Fetched(
            title = title,
            items = baseItems.toList(),
            showButton = false
        )
    }

    private fun generateParticipantItems(
        organizer: MeetingParticipant?,
        participants: List<MeetingParticipant>,
        meetingStatus: MeetingStatus?
    ): List<MeetingParticipantItem> {
        // The section header is always first, even with no participants, so an empty participant
        // list still yields one participant-section item.
        return listOf(ParticipantSectionItem.Header) + participants.map {
            meetingParticipantGenerator.generate(
                organizer,
                it,
                meetingStatus
            )
        }
    }
}
