/*
 * Holds the sections of a person page together in one value. Each single section is nullable so it
 * can be left out. Custom field sections come as a list, where empty stands for none.
 */
package com.valsafen.android.internal.generators

import com.dravono.apps.feature.people.person.AboutMeSection
import com.dravono.apps.feature.people.person.ContactInfoSection
import com.dravono.apps.feature.people.person.CustomFieldsSectionWrapper
import com.dravono.apps.feature.people.person.PersonDetailsCard as DetailsCardSection
import com.dravono.apps.feature.people.person.ExhibitorsSection as ExhibitorsCardSection

data class CommonSections(
    val detailsCardSection: DetailsCardSection?,
    val exhibitorsCardSection: ExhibitorsCardSection?,
    val contactInfoCardSection: ContactInfoSection?,
    val customFieldsSections: List<CustomFieldsSectionWrapper>,
    val aboutMeSection: AboutMeSection?,
)
