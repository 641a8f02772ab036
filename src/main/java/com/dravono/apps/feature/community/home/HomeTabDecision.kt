package com.dravono.apps.feature.community.home

import com.valsafen.android.internal.injection.m0

/** What the home tab shows. */
sealed class HomeTabDecision : m0 {

    /** No community or event selected: the list of communities. */
    object CommunityList : HomeTabDecision()

    /** A community is selected, no event in it. */
    data class Community(val communityId: String) : HomeTabDecision()

    /** An event is selected (with its community, if known). */
    data class Event(val eventId: String, val communityId: String?) : HomeTabDecision()

    override fun getErrorText(): String? = null
}
