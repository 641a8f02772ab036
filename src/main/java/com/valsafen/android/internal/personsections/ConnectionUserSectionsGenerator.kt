/*
 * Assembles the ordered profile sections for an existing connection. The order is the general
 * header, one card per pending connection request, the details card, the contact info card and the
 * common connections list. The list is built as nullable in display order and then filtered, so
 * any section that comes back null is left out without leaving a gap.
 */
package com.valsafen.android.internal.personsections

import com.dravono.apps.feature.people.person.PersonSection
import com.valsafen.android.internal.meetings.ConnectionRequestSectionGenerator
import com.valsafen.android.internal.connections.ConnectionRequest
import com.valsafen.android.internal.generators.DetailsCardGenerator
import com.valsafen.android.internal.generators.ContactInfoSectionGenerator as PersonConnectionInfoGenerator
import com.valsafen.android.internal.people.Connection
import javax.inject.Inject

internal class ConnectionUserSectionsGenerator @Inject constructor(
  private val generalSectionGenerator: GeneralSectionGenerator,
  private val detailsCardGenerator: DetailsCardGenerator,
  private val infoCardGenerator: PersonConnectionInfoGenerator,
  private val commonConnectionsSectionGenerator: CommonConnectionsSectionGenerator,
  private val connectionRequestSectionGenerator: ConnectionRequestSectionGenerator,
) {

  /**
   * Maps each request to its own card and keeps the request order; an empty list adds no cards.
   */
  private fun List<ConnectionRequest>.toRequestCards() =
    map { connectionRequestSectionGenerator.generate(it) }

  fun generateSections(connection: Connection): List<PersonSection> {
    val connectionData = connection.user
    val person = connectionData.personData

    return buildList<PersonSection?> {
      // A connection's header always gets false for connectContextExists, which feeds the status
      // card visibility decision.
      add(generalSectionGenerator.createPerson(person, false))
      addAll(connectionData.pendingConnectionRequests.toRequestCards())
      // Connections pass no additional details, unlike contacts.
      add(detailsCardGenerator.toVisibleCard(connection.details, null))
      add(infoCardGenerator.generate(connection.metadata.info))
      add(commonConnectionsSectionGenerator.generateSection(connectionData.commonConnections))
    }.filterNotNull()
  }
}
