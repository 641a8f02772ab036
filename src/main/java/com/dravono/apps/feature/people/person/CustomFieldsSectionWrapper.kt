/*
 * Wraps a CustomFieldsSection so it can be carried as a person section.
 */
package com.dravono.apps.feature.people.person

import com.valsafen.android.internal.customfields.CustomFieldsSection

data class CustomFieldsSectionWrapper(
    val wrapped: CustomFieldsSection,
) : PersonSection() {
    override val sectionType: Int = 4
}
