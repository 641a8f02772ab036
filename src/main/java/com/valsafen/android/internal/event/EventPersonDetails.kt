package com.valsafen.android.internal.event

/** The signed-in user's person in one event, with the exhibitors and groups it is a member of. */
data class EventPersonDetails(
    val eventPersonId: String,
    val memberOfExhibitors: List<Exhibitor>?,
    val memberOfGroups: List<Group>?,
)
