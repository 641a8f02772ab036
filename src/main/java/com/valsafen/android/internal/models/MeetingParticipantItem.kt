package com.valsafen.android.internal.models

/** A row of a meeting's participant section. */
interface MeetingParticipantItem : MeetingItem
