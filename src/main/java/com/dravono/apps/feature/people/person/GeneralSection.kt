package com.dravono.apps.feature.people.person

/** The header card of a person seen from outside their connections: name, work and status. */
data class GeneralSection(
    val name: String,
    val jobTitle: String,
    val company: String?,
    val avatarUrl: String?,
    val initials: String?,
    val userId: String,
    val userStatusText: Int?,
    val userStatusIconRes: Int?,
    val showWorkInfo: Boolean,
    val showUserStatusCard: Boolean,
    val isBookmarked: Boolean,
    val meetingButtonState: MeetingButtonState,
) : PersonSection()
