package com.valsafen.android.internal.generators

import com.valsafen.android.internal.person.PersonData
import javax.inject.Inject

internal class PersonCommonSectionsGenerator @Inject constructor(
    private val exhibitorsSectionGenerator: ExhibitorsSectionGenerator,
    private val contactSectionGenerator: PersonConnectionInfoGenerator,
    private val peopleCustomFieldsGenerator: PeopleCustomFieldsGenerator,
    private val aboutMeSectionGenerator: PersonSectionsGenerator,
    private val detailsCardFromProfileGenerator: DetailsCardFromProfileGenerator,
) {
    /**
     * isEditable is passed to the details, custom fields and about me generators; exhibitors and
     * contact info do not take it.
     */
    fun createCommonSections(data: PersonData, isEditable: Boolean): CommonSections {
        // Contact info stays null when the profile has none, so that section is skipped later.
        return CommonSections(
            detailsCardSectionValue = detailsCardFromProfileGenerator.generate(data.profile, isEditable),
            exhibitorsCardSectionValue = exhibitorsSectionGenerator.generate(data.exhibitors),
            contactInfoCardSectionValue = data.profile.contactInfo?.let { x->
                contactSectionGenerator.generate(x)
            },
            customFieldsSectionsValue = peopleCustomFieldsGenerator.generateCustomFields(isEditable, data.customFields),
            aboutMeSectionValue = aboutMeSectionGenerator.generate(peopleCustomFieldsGenerator.toBasicCustomFields(customFields = data.customFields, includeEmpty = isEditable)[null]
                    ?: listOf(), data.profile.biography, isEditable)
        )
    }

}
