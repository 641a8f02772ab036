package com.valsafen.android.internal.meetings

import com.valsafen.android.internal.meetingmodel.Navigator

/** The navigator that the meeting screen's injector hands over. */
interface MeetingNavigator : Navigator
