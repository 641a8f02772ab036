package com.dravono.apps.feature.exhibitors.details.model

import com.valsafen.android.internal.bookmark.Bookmark
import com.valsafen.android.internal.j30.d
import com.valsafen.android.internal.location.LocationsState

/** The header of an exhibitor's screen: its pictures, name, category, location and actions. */
data class InfoSection(
    val name: String,
    val category: String?,
    val logo: String?,
    val bannerImageUrl: String?,
    val videoStream: d?,
    val location: LocationsState,
    val bookmark: Bookmark,
    val isChatAvailable: Boolean,
    val bookMeetingButtonVisible: Boolean,
    val isShareButtonVisible: Boolean,
)
