/*
 * Builds the profile sections for a public user: the general header, one card per pending
 * connection request, a social networks card and the common connections list, with null sections
 * filtered out. Unlike the connection and contact generators, it forwards the caller's
 * connectContextExists flag to the header.
 */
package com.valsafen.android.internal.personsections

import com.dravono.apps.feature.people.person.PersonDetailsCard as DetailsCard
import com.dravono.apps.feature.people.person.PersonSection
import com.valsafen.android.internal.meetings.ConnectionRequestSectionGenerator
import com.valsafen.android.internal.connections.ConnectionRequest
import com.valsafen.android.internal.generators.DetailsCardGenerator
import com.valsafen.android.internal.people.PublicUser
import com.valsafen.android.internal.socialnetwork.SocialNetwork
import javax.inject.Inject

internal class PublicUserSectionsGenerator @Inject constructor(
  private val generalSectionGenerator: GeneralSectionGenerator,
  private val commonConnectionsSectionGenerator: CommonConnectionsSectionGenerator,
  private val connectionRequestSectionGenerator: ConnectionRequestSectionGenerator,
  private val detailsCardGenerator: DetailsCardGenerator,
) {

  /**
   * Reuses the generic details card builder with only social networks filled in and every other
   * argument null or false. An empty card becomes null so the section is dropped.
   */
  private fun buildSocialNetworksSection(socialNetworks: List<SocialNetwork>?): DetailsCard? {
    val height = detailsCardGenerator.buildCard(
      socialNetworks,
      null,
      null,
      null,
      null,
      null,
      false,
    )
    return if (height.isEmpty()) null else height
  }

  private fun List<ConnectionRequest>.toRequestCards() =
    map { connectionRequestSectionGenerator.generate(it) }

  /**
   * The return type is inferred as List<PersonSection>, because filterNotNull removes the nullable
   * entries.
   */
  fun generateSections(user: PublicUser, connectContextExists: Boolean) =
    buildList<PersonSection?> {
      add(generalSectionGenerator.createPerson(user.personData, connectContextExists))
      addAll(user.pendingConnectionRequests.toRequestCards())
      add(buildSocialNetworksSection(user.socialNetworks))
      add(commonConnectionsSectionGenerator.generateSection(user.commonConnections))
    }.filterNotNull()
}
