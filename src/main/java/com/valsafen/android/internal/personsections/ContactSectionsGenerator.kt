/*
 * Builds the profile sections for a contact: the general header, a details card that also receives
 * the contact's additional details, and the contact info card, in that order. Null results are
 * filtered out. No connection request or common connections sections are produced here.
 */
package com.valsafen.android.internal.personsections

import com.dravono.apps.feature.people.person.PersonSection
import com.valsafen.android.internal.generators.DetailsCardGenerator
import com.valsafen.android.internal.generators.ContactInfoSectionGenerator as PersonConnectionInfoGenerator
import com.valsafen.android.internal.people.Contact
import javax.inject.Inject

internal class ContactSectionsGenerator @Inject constructor(
  private val generalSectionGenerator: GeneralSectionGenerator,
  private val detailsCardGenerator: DetailsCardGenerator,
  private val infoCardGenerator: PersonConnectionInfoGenerator,
) {
  fun generateSections(contact: Contact): List<PersonSection> {
    val person = contact.personData

    return buildList<PersonSection?> {
      add(generalSectionGenerator.createPerson(person, false))
      add(detailsCardGenerator.toVisibleCard(contact.details, contact.additionalDetails))
      add(infoCardGenerator.generate(contact.metadata.info))
    }.filterNotNull()
  }
}
