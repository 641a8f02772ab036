/*
 * Assembles a PersonState for a person's screen from the profile, optional user details and two
 * flags. Profile text passes through nullIfBlank. The status badge comes from
 * UserDetailsBadgeGenerator, and the display decisions come from UserInfoVisibilityDecisionMaker.
 * The meeting button state comes from MeetingButtonStateGenerator, which looks only at the
 * session.
 */
package com.valsafen.android.internal.generators

import com.dravono.apps.feature.people.person.PersonState
import com.valsafen.android.internal.extensions.nullIfBlank
import com.valsafen.android.internal.people.PersonProfile
import com.valsafen.android.internal.people.UserDetails
import com.valsafen.android.internal.visibility.UserInfoVisibilityDecisionMaker
import javax.inject.Inject

class PersonStateGenerator @Inject constructor(
    private val userStatusIconAndTitleGenerator: UserDetailsBadgeGenerator,
    private val userInfoVisibilityDecisionMaker: UserInfoVisibilityDecisionMaker,
    private val meetingButtonStateGenerator: MeetingButtonStateGenerator
) {

    fun buildPersonState(
        profile: PersonProfile,
        userDetails: UserDetails?,
        isUserDetailsEditable: Boolean,
        connectContextExists: Boolean
    ): PersonState {
        // When this returns null, both the status icon and the status title stay null.
        val userStatusIconAndTitle = userStatusIconAndTitleGenerator.generate(
            userDetails = userDetails
        )
        // fullName, shortName, linkedinUrl and photoUrl pass through unchanged, while title,
        // company, email and headline turn blank text into null.
        return PersonState(
            fullName = profile.fullName,
            shortName = profile.shortName,
            userTitle = profile.title.nullIfBlank(),
            userCompany = profile.company.nullIfBlank(),
            email = profile.email.nullIfBlank(),
            headline = profile.headline.nullIfBlank(),
            userStatusIcon = userStatusIconAndTitle?.iconRes,
            userStatusTitle = userStatusIconAndTitle?.titleRes,
            shouldDisplayUserDetails = userInfoVisibilityDecisionMaker.shouldDisplayUserDetails(
                userDetails
            ),
            shouldDisplayBadgesSection = userInfoVisibilityDecisionMaker.shouldDisplayBadgesSection(
                isConnectContext = connectContextExists,
                userDetails = userDetails
            ),
            isUserDetailsEditable = userDetails?.isEditable == true && isUserDetailsEditable,
            meetingButtonState = meetingButtonStateGenerator.generateButtonState(),
            linkedinUrl = profile.linkedinUrl,
            photoUrl = profile.photoUrl,
        )
    }
}
