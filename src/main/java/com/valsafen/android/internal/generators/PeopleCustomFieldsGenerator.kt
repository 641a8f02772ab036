/*
 * Turns a person's custom fields into UI form in two shapes. One is a list of section wrappers
 * built by CustomFieldsSectionGenerator. The other is a map from a section header to the items of
 * that section. Both map variants share groupFieldsBySection and differ only in which
 * CustomFieldsSectionGenerator mapper turns each group's fields into items.
 */
package com.valsafen.android.internal.generators

import com.dravono.apps.feature.people.person.CustomFieldsSectionWrapper
import com.valsafen.android.internal.customfields.CustomField
import com.valsafen.android.internal.fieldsections.CustomFieldsSectionGenerator
import com.valsafen.android.internal.fieldsui.CustomFieldSectionHeader
import javax.inject.Inject

class PeopleCustomFieldsGenerator @Inject constructor(
    private val customFieldsSectionGenerator: CustomFieldsSectionGenerator
) {

    fun generateCustomFields(
        isEditable: Boolean,
        fields: List<CustomField>
    ): List<CustomFieldsSectionWrapper> =
        customFieldsSectionGenerator.generateSections(fields, isEditable).map {
            CustomFieldsSectionWrapper(
                it.copy(isEditable = isEditable)
            )
        }

    fun toBasicCustomFields(
        fields: List<CustomField>,
        isEditable: Boolean
    ) = groupFieldsBySection(
        fields = fields,
        isEditable = isEditable,
        mapFields = customFieldsSectionGenerator::mapFieldsWithSectionToBasicCustomField
    )

    fun toUiCustomFields(
        fields: List<CustomField>,
        isEditable: Boolean
    ) = groupFieldsBySection(
        fields = fields,
        isEditable = isEditable,
        mapFields = customFieldsSectionGenerator::mapFieldsWithSectionToUiCustomField
    )

    private fun <T> groupFieldsBySection(
        fields: List<CustomField>,
        isEditable: Boolean,
        mapFields: (List<CustomField>, isEditable: Boolean) -> List<T>
    ): Map<CustomFieldSectionHeader?, List<T>> = fields
        .toFieldsWithSection()
        .groupBy { it.section?.title }
        .mapKeys { entry ->
            entry.value.firstOrNull()?.section?.let {
                CustomFieldSectionHeader(
                    title = it.title,
                    position = it.position
                )
            }
        }
        .mapValues { entry ->
            mapFields(entry.value.map(FieldWithOptionalSection::field), isEditable)
        }

    private fun List<CustomField>.toFieldsWithSection(): List<FieldWithOptionalSection> =
        map { field ->
            FieldWithOptionalSection(
                field = field,
                section = field.data.definition.section
            )
        }
}
