package com.dravono.apps.feature.people.person

/** The header card of a person's profile: name, work, photo, badge and the meeting button. */
data class PersonState(
    val fullName: String,
    val shortName: String,
    val userTitle: String?,
    val userCompany: String?,
    val email: String?,
    val headline: String?,
    val userStatusIcon: Int?,
    val userStatusTitle: Int?,
    val shouldDisplayUserDetails: Boolean,
    val shouldDisplayBadgesSection: Boolean,
    val isUserDetailsEditable: Boolean,
    val meetingButtonState: MeetingButtonState,
    val linkedinUrl: String?,
    val photoUrl: String? = null,
) : PersonSection()
