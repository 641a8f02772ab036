/*
 * Holds a web address custom field; text gives its value, empty when the value is null.
 */
package com.valsafen.android.internal.customfield

/** A web address custom field. */
data class UrlFieldValue(
    override val id: String,
    override val isEditable: Boolean,
    override val label: String,
    val hint: String?,
    val value: String?,
) : EditableCustomField {
    val text: String get() = value.orEmpty()
}
