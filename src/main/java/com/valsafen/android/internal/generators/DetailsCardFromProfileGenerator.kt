package com.valsafen.android.internal.generators

import com.dravono.apps.feature.people.person.DetailsCardSection
import com.valsafen.android.internal.model.Profile
import com.valsafen.android.internal.utils.nullIfEmpty

class DetailsCardFromProfileGenerator @com.valsafen.android.internal.tr0.a constructor(
    private val detailsCardGenerator: DetailsCardGenerator,
) {

    fun generate(
        profile: Profile,
        isEditable: Boolean,
    ): DetailsCardSection? {
        // The social link section keeps only the non-null primary and secondary links, so it may
        // be empty; no custom field section gives null rather than an empty list.
        val detailsSection = detailsCardGenerator.buildCard(
            engagement = profile.engagement,
            socialLinks = profile.socialLinks,
            socialLinkSection = listOfNotNull(profile.primarySocialLink, profile.secondarySocialLink),
            customFields = profile.customFields,
            customFieldsSections = listOfNotNull(profile.customFieldsSection).nullIfEmpty(),
            rating = null,
            isEditable = isEditable,
        )
        // An empty card is only shown when the user can edit it.
        return if (detailsSection.isEmpty && !isEditable) {
            null
        } else {
            detailsSection
        }
    }
}
