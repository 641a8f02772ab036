package com.valsafen.android.internal.editprofile

import com.valsafen.android.internal.fields.FieldValue
import java.io.Serializable

/** The custom fields of a profile, by category. */
data class EditableFields(
    val profile: Profile,
    val categories: HashMap<String, List<FieldValue>>,
) : Serializable {

    data class Profile(val id: String) : Serializable
}
