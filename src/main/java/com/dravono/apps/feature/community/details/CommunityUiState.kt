package com.dravono.apps.feature.community.details

import com.dravono.apps.feature.community.list.Community
import com.valsafen.android.internal.injection.m0

/** What the community home shows: the community's name, its views and its coming events. */
data class CommunityUiState(
    val communityName: String? = null,
    val views: List<Community.View> = emptyList(),
    val events: List<Event> = emptyList(),
    val isLoading: Boolean = false,
    val errorMessage: String? = null,
) : m0 {

    /** One event row: its title and dates. */
    data class Event(val id: String, val title: String, val dates: String)

    override fun getErrorText(): String? = errorMessage
}
