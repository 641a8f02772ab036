/*
 * Builds the header section of a person's profile from public person data. createPerson derives a
 * status badge, a title and an icon, from the profile's user details and passes it with those
 * details to buildPersonModel. buildPersonModel asks the visibility decision maker whether to show
 * work info and the status card, and asks the meeting button generator for the button state.
 */
package com.valsafen.android.internal.personsections

import com.dravono.apps.feature.people.person.GeneralSection
import com.valsafen.android.internal.visibility.UserInfoVisibilityDecisionMaker
import com.valsafen.android.internal.generators.MeetingButtonStateGenerator
import com.valsafen.android.internal.generators.UserDetailsBadgeGenerator
import com.valsafen.android.internal.people.PublicPersonData
import com.valsafen.android.internal.people.UserDetails
import com.valsafen.android.internal.badges.Badge as TextAndIconRes
import com.valsafen.android.internal.extensions.nullIfBlank as orNullIfBlank
import javax.inject.Inject

internal class GeneralSectionGenerator @Inject constructor(
  private val userStatusIconAndTitleGenerator: UserDetailsBadgeGenerator,
  private val userInfoVisibilityDecisionMaker: UserInfoVisibilityDecisionMaker,
  private val meetingButtonStateGenerator: MeetingButtonStateGenerator,
) {
  private fun buildPersonModel(
    publicPersonData: PublicPersonData,
    textAndIconRes: TextAndIconRes?,
    userDetails: UserDetails,
    connectContextExists: Boolean,
  ) = GeneralSection(
    name = publicPersonData.profile.name.orEmpty(),
    jobTitle = publicPersonData.profile.jobTitle.orEmpty(),
    company = publicPersonData.profile.company.orNullIfBlank(),
    avatarUrl = null,
    initials = publicPersonData.profile.initials.orNullIfBlank(),
    userId = publicPersonData.profile.userId,
    userStatusText = textAndIconRes?.titleRes,
    userStatusIconRes = textAndIconRes?.iconRes,
    showWorkInfo = userInfoVisibilityDecisionMaker.shouldDisplayUserDetails(userDetails),
    showUserStatusCard = userInfoVisibilityDecisionMaker.shouldDisplayBadgesSection(connectContextExists, userDetails),
    isBookmarked = false,
    meetingButtonState = meetingButtonStateGenerator.generateButtonState(),
  )

  fun createPerson(publicPersonData: PublicPersonData, connectContextExists: Boolean): GeneralSection {
    return buildPersonModel(
      publicPersonData = publicPersonData,
      textAndIconRes = userStatusIconAndTitleGenerator.generate(publicPersonData.profile.userInfo.details),
      userDetails = publicPersonData.profile.userInfo.details,
      connectContextExists = connectContextExists,
    )
  }
}
