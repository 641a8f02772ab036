package com.valsafen.android.internal.meetings

import com.valsafen.android.internal.meetingmodel.PersonDataToPersonEntityConverter

/** The participant-to-profile converter that the meeting screen's injector hands over. */
class PersonEntityConverter : PersonDataToPersonEntityConverter()
