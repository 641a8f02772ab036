package com.dravono.apps.feature.exhibitors.details

import com.dravono.apps.feature.exhibitors.details.model.InfoSection
import com.dravono.apps.feature.exhibitors.members.ExhibitorMember
import com.valsafen.android.internal.bookmark.Bookmark
import com.valsafen.android.internal.exhibitors.Exhibitor
import com.valsafen.android.internal.h40.a
import com.valsafen.android.internal.injection.ErrorTextProvider
import com.valsafen.android.internal.location.LocationsState
import com.valsafen.android.internal.sections.LinkedExhibitorsSection

/** How many linked exhibitors the page shows; "see more" lists them all. */
private const val LINKED_SHOWN = 1

/**
 * What an exhibitor screen shows: the exhibitor once loaded, the members of its team one can meet
 * (none where one does not attend the event), its linked exhibitors, and the text of a failure.
 */
data class ExhibitorState(
    val exhibitor: Exhibitor? = null,
    val team: List<ExhibitorMember> = emptyList(),
    val linked: List<a> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
) : ErrorTextProvider {
    override fun getErrorText(): String? = error

    /** The first of the linked exhibitors, with "see more" where there are others; none without any. */
    val linkedSection: LinkedExhibitorsSection?
        get() = linked.takeIf { it.isNotEmpty() }?.let { LinkedExhibitorsSection(it.take(LINKED_SHOWN), it.size > LINKED_SHOWN) }

    /**
     * The screen's header: the booth, or the count of the exhibitor's places when it has several.
     * The backend's exhibitor has no logo, category, banner or video, so the header hides those;
     * its link is made from its id and shared; while someone of the team can be met, one can chat
     * with the exhibitor and book a meeting.
     */
    val info: InfoSection?
        get() = exhibitor?.run {
            InfoSection(
                name = name,
                category = null,
                logo = null,
                bannerImageUrl = null,
                videoStream = null,
                location = when {
                    places.size > 1 -> LocationsState.Multiple(places.size)
                    booth != null || places.isNotEmpty() -> LocationsState.Single(booth ?: places.single().name, places.isNotEmpty())
                    else -> LocationsState.Hidden
                },
                bookmark = Bookmark.Available.Loaded(isBookmarked),
                isChatAvailable = team.isNotEmpty(),
                bookMeetingButtonVisible = team.isNotEmpty(),
                isShareButtonVisible = true,
            )
        }
}
