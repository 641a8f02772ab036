/*
 * Wraps a list section of exhibitor rows as one person card; its sectionType of 5 places it among
 * the cards.
 */
package com.dravono.apps.feature.people.person

import com.valsafen.android.internal.h40.a as ExhibitorItem
import com.valsafen.android.internal.sections.ListSection

/** The exhibitors a person belongs to. */
data class ExhibitorsSection(val wrapped: ListSection<ExhibitorItem>) : PersonSection() {
    override val sectionType: Int = 5
}
