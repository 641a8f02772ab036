package com.valsafen.android.internal.fields

import java.io.Serializable

/** The value of one custom field of a profile. */
interface FieldValue : Serializable {
    val id: String
    val isEditable: Boolean
}
