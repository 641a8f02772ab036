package com.valsafen.android.internal.fieldsections

import com.valsafen.android.internal.customfields.CustomField
import com.valsafen.android.internal.customfields.CustomFieldsSection
import com.valsafen.android.internal.fields.ProfileField
import javax.inject.Inject

/**
 * Groups a profile's custom fields into its sections. Fields without an answer are shown only
 * while the profile is edited; fields outside any section go to the about card instead.
 */
class CustomFieldsSectionGenerator @Inject constructor() {
    fun generateSections(fields: List<CustomField>, isEditable: Boolean): List<CustomFieldsSection> = fields
        .filter { it.data.definition.section != null }
        .groupBy { it.data.definition.section!! }
        .map { (section, sectionFields) ->
            CustomFieldsSection(section.title, section.position, shown(sectionFields, isEditable), isEditable)
        }
        .filter { it.fields.isNotEmpty() }
        .sortedBy { it.position }

    fun mapFieldsWithSectionToBasicCustomField(fields: List<CustomField>, includeEmpty: Boolean): List<ProfileField> =
        shown(fields, includeEmpty)

    fun mapFieldsWithSectionToUiCustomField(fields: List<CustomField>, includeEmpty: Boolean): List<CustomField> =
        shown(fields, includeEmpty)

    private fun shown(fields: List<CustomField>, includeEmpty: Boolean) =
        fields.filter { includeEmpty || !it.data.value.isNullOrBlank() }
}
