package com.valsafen.android.internal.models

/** The participant section's own rows. */
sealed class ParticipantSectionItem : MeetingParticipantItem {
    /** The section's title. */
    object Header : ParticipantSectionItem()
}
