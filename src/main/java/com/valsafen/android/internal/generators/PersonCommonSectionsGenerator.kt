/*
 * Builds the bundle of sections shared by both person card variants. Each field comes from its own
 * generator, and the isEditable flag is passed on to the details, custom-field and about-me
 * generators.
 */
package com.valsafen.android.internal.generators

import com.valsafen.android.internal.person.PersonData
import com.valsafen.android.internal.generators.ContactInfoSectionGenerator as PersonConnectionInfoGenerator
import javax.inject.Inject

internal class PersonCommonSectionsGenerator @Inject constructor(
    private val exhibitorsSectionGenerator: ExhibitorsSectionGenerator,
    private val contactSectionGenerator: PersonConnectionInfoGenerator,
    private val peopleCustomFieldsGenerator: PeopleCustomFieldsGenerator,
    private val aboutMeSectionGenerator: PersonSectionsGenerator,
    private val detailsCardFromProfileGenerator: DetailsCardFromProfileGenerator,
) {
    /**
     * The contact section is null when the profile has no connectionInfo. The about-me section
     * takes only the basic custom fields grouped under the null key, or an empty list if that key
     * is missing, together with the biography.
     */
    fun createCommonSections(data: PersonData, isEditable: Boolean): CommonSections {
        return CommonSections(
            detailsCardSection = detailsCardFromProfileGenerator.generate(data.profile, isEditable),
            exhibitorsCardSection = exhibitorsSectionGenerator.generate(data.exhibitors),
            contactInfoCardSection = data.profile.connectionInfo?.let { x->
                contactSectionGenerator.generate(x)
            },
            customFieldsSections = peopleCustomFieldsGenerator.generateCustomFields(isEditable, data.customFields),
            aboutMeSection = aboutMeSectionGenerator.generate(peopleCustomFieldsGenerator.toBasicCustomFields(fields = data.customFields, isEditable = isEditable)[null]
                    ?: listOf(), data.profile.biography, isEditable)
        )
    }

}
