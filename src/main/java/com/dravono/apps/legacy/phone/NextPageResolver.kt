/*
 * Picks the next page, or Done, from user data and the current page: Done for null user data,
 * PROFILE_SET until the profile is complete or that page is reached, then possibly PHOTO_SET.
 */
package com.dravono.apps.legacy.phone

import com.valsafen.android.internal.i30.a0
import com.valsafen.android.internal.xd0.a

class NextPageResolver @com.valsafen.android.internal.tr0.a constructor() {

    // True when any of the required profile fields is missing.
    private fun a0.isProfileIncomplete() =
        k().isEmpty() || m().isEmpty() || n().isNullOrEmpty() || j().isNullOrEmpty()

    fun resolveNextPage(userData: a0?, currentPage: a?): NextPage {
        return when {
            userData == null ->
                NextPage.Done

            // && binds before ||, so a current page at or past PROFILE_SET skips the profile
            // check.
            currentPage != null && currentPage.order >= a.PROFILE_SET.order || !userData.isProfileIncomplete() ->
                if (currentPage == null || currentPage.order < a.PHOTO_SET.order) {
                    // Only a null current page or one before PHOTO_SET gets here; PHOTO_SET needs
                    // userData.l() null or empty.
                    if (userData.l().isNullOrEmpty()) {
                        NextPage.ShowNextPage(a.PHOTO_SET)
                    } else {
                        NextPage.Done
                    }
                } else {
                    NextPage.Done
                }

            else ->
                NextPage.ShowNextPage(a.PROFILE_SET)
        }
    }
}
