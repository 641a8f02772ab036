package com.valsafen.android.internal.state

import com.valsafen.android.internal.meetingdata.MeetingFetchedData

/** The meeting a meeting screen shows, as last loaded. */
class MeetingViewState {
    var data: MeetingFetchedData? = null
}
