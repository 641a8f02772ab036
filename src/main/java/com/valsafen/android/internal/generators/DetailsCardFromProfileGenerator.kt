/*
 * Turns a profile into its details card. It hands the profile's details, business card URL and
 * edit flag to DetailsCardGenerator, then hides the card when it has nothing to show.
 */
package com.valsafen.android.internal.generators

import com.dravono.apps.feature.people.person.PersonDetailsCard as DetailsCardSection
import com.valsafen.android.internal.people.PersonProfile as Profile

class DetailsCardFromProfileGenerator @com.valsafen.android.internal.tr0.a constructor(
    private val detailsCardGenerator: DetailsCardGenerator,
) {

    fun generate(
        profile: Profile,
        isEditable: Boolean,
    ): DetailsCardSection? {
        val detailsSection = detailsCardGenerator.toCard(profile.details, profile.businessCardUrl, isEditable)
        // An empty card is only shown when the user can edit it.
        return if (detailsSection.isEmpty() && !isEditable) {
            // For example, an empty card in read-only mode becomes null here, so callers must
            // handle a missing details section.
            null
        } else {
            detailsSection
        }
    }
}
