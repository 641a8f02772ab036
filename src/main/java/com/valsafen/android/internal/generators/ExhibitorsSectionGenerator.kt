/*
 * Builds the followed-exhibitors section of a person screen from exhibitor summaries. Each summary
 * is converted to its UI form, and the results are wrapped in a titled ListSection. An empty input
 * gives null rather than an empty section.
 */
package com.valsafen.android.internal.generators

import android.content.res.Resources
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.person.ExhibitorsSection
import com.valsafen.android.internal.converters.ExhibitorSummaryDomainToUiConverter
import com.valsafen.android.internal.exhibitors.ExhibitorSummary
import com.valsafen.android.internal.extensions.nullIfEmpty
import com.valsafen.android.internal.sections.ListSection
import javax.inject.Inject

class ExhibitorsSectionGenerator @Inject constructor(
    private val exhibitorSummaryDomainToUiConverter: ExhibitorSummaryDomainToUiConverter,
    private val resources: Resources
) {

    fun generate(exhibitors: List<ExhibitorSummary>): ExhibitorsSection? {
        return exhibitors
            .map(exhibitorSummaryDomainToUiConverter::convert)
            .nullIfEmpty()
            ?.let {
                ExhibitorsSection(
                    ListSection(
                        title = resources.getString(R.string.exhibitorFollowedExhibitorSectionTitle),
                        items = it,
                        count = it.size
                    )
                )
            }
    }
}
