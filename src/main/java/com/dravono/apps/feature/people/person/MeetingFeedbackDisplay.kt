package com.dravono.apps.feature.people.person

/** Whether a person's profile asks for feedback on a meeting with them. */
sealed class MeetingFeedbackDisplay {
    object Default : MeetingFeedbackDisplay()

    data class Displayed(val meetingId: String, val isNotHeld: Boolean) : MeetingFeedbackDisplay()
}
