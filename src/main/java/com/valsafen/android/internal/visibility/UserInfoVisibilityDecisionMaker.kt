package com.valsafen.android.internal.visibility

import com.valsafen.android.internal.people.UserDetails
import javax.inject.Inject

/**
 * Decides what of a person's event details a profile shows: the details only when the event
 * gives some, the badges only in an event (not a community) context and when there is a badge.
 */
class UserInfoVisibilityDecisionMaker @Inject constructor() {
    fun shouldDisplayUserDetails(userDetails: UserDetails?): Boolean = userDetails != null

    fun shouldDisplayBadgesSection(isConnectContext: Boolean, userDetails: UserDetails?): Boolean =
        !isConnectContext && userDetails != null &&
            (userDetails.isFeatured || userDetails.isHighlighted || userDetails.isRecommended)
}
