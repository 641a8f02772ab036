/*
 * Pairs a custom field with the section its definition places it in, or with null when the
 * definition names no section.
 */
package com.valsafen.android.internal.generators

import com.valsafen.android.internal.customfields.CustomField
import com.valsafen.android.internal.customfields.CustomFieldDefinition

internal data class FieldWithOptionalSection(
    val field: CustomField,
    val section: CustomFieldDefinition.Section?
)
