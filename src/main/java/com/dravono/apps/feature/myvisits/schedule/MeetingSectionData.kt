package com.dravono.apps.feature.myvisits.schedule

import com.valsafen.android.internal.meeting.MeetingData
import com.valsafen.android.internal.schedule.MeetingSectionUi

/**
 * Meeting section data.
 */
private class MeetingSectionData(val meetingData: MeetingData, val meetingSectionUi: MeetingSectionUi)
