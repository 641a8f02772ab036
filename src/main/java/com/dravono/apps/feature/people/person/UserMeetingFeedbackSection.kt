package com.dravono.apps.feature.people.person

/** The card asking how a meeting with this person went. */
data class UserMeetingFeedbackSection(val feedback: MeetingFeedbackDisplay.Displayed) : PersonSection()
