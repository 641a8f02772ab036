package com.valsafen.android.internal.x10

/**
 * An event as its home shows it: info, shortcuts (views), sponsors, ads, the user's person in it
 * and the terms the user is asked to accept.
 */
data class t(
    val id: String,
    val slug: String?,
    val title: String,
    val description: String?,
    val beginsAt: String?,
    val endsAt: String?,
    val timezone: String?,
    val address: com.valsafen.android.internal.eventdata.EventAddress?,
    val communityId: String?,
    val communityName: String?,
    val personId: String?,
    val layout: f0?,
    val views: List<com.valsafen.android.internal.c90.n>,
    val sponsorGroups: List<com.valsafen.android.internal.b20.a>,
    val advertisements: List<f>,
    val twitterHashtag: String?,
    val isDeviceTimezone: Boolean,
    val userTerms: List<com.valsafen.android.internal.s90.n>,
) {
    fun O() = id

    fun R() = slug

    fun W() = title

    fun J() = personId

    fun L() = layout

    fun H() = communityId

    fun E() = advertisements

    fun S() = sponsorGroups

    fun Y() = twitterHashtag

    fun b0() = userTerms

    /** The ids of the terms the user accepted. */
    fun c0() = userTerms.filter { it.accepted }.map { it.id }

    fun d0() = isDeviceTimezone

    /** The event's info item. */
    fun info() = com.valsafen.android.internal.f10.h(id, title, beginsAt, endsAt, timezone, isDeviceTimezone, address, communityName, description, twitterHashtag)
}
