/*
 * Picks at most one badge for a user from their flags. It returns null when the details are
 * missing or none of the flags is set.
 */
package com.valsafen.android.internal.generators

import com.dravono.apps.feature.people.R
import com.valsafen.android.internal.badges.Badge
import com.valsafen.android.internal.people.UserDetails

class UserDetailsBadgeGenerator @com.valsafen.android.internal.tr0.a constructor () {
    fun generate(
        userDetails: UserDetails?
    ): Badge? {
        if (userDetails == null) {
            return null
        }

        // Branch order sets the priority: featured, then highlighted, then recommended. For
        // example, a confirmed featured user who is also recommended gets only the featured badge.
        return when {
            // This must stay above the plain isFeatured branch, or featured users who are not yet
            // confirmed would get the confirmed featured badge.
            userDetails.isFeatured && !userDetails.isFeatureConfirmed -> {
                Badge(R.string.badge_featured_pending, R.drawable.ic_badge_featured_pending)
            }

            userDetails.isFeatured -> {
                Badge(R.string.badge_featured, R.drawable.ic_badge_featured)
            }

            userDetails.isHighlighted -> {
                Badge(R.string.badge_highlighted, R.drawable.ic_badge_highlighted)
            }

            userDetails.isRecommended -> {
                Badge(R.string.badge_recommended, R.drawable.ic_badge_recommended)
            }

            else -> null
        }
    }
}
