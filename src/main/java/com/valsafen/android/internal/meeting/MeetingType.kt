package com.valsafen.android.internal.meeting

/** Whether a meeting is held in person or as a video call. */
sealed class MeetingType {
    object InPerson : MeetingType()

    object VideoCall : MeetingType()
}
