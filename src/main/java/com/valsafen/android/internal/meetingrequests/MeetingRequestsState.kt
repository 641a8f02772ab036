package com.valsafen.android.internal.meetingrequests

import com.valsafen.android.internal.i00.h
import com.valsafen.android.internal.notification.MeetingRequestItem

/** The received meeting invitations as shown. */
data class MeetingRequestsState(
    override val items: List<MeetingRequestItem>,
    override val isLoaded: Boolean,
    override val error: Throwable?,
) : h<MeetingRequestItem>
