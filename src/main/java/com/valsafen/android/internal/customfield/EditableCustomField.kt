package com.valsafen.android.internal.customfield

import com.valsafen.android.internal.fields.FieldValue

/** A custom field as its edit row shows it: its label, and whether the user may change it. */
interface EditableCustomField : FieldValue {
    val label: String
    val enabled: Boolean get() = isEditable
}
