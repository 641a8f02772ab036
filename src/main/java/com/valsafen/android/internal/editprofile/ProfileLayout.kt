package com.valsafen.android.internal.editprofile

import com.valsafen.android.internal.fields.FieldValue
import java.io.Serializable

/**
 * How the profile's custom fields are grouped: one edit page per section, in this order. [groups]
 * holds the fields by section id, those outside any section under null; [header] names the part of
 * the profile that shows those, on the bio page.
 */
data class ProfileLayout(
    val sections: List<Section>,
    val groups: Map<String?, List<FieldValue>> = emptyMap(),
    val header: Header? = null,
) : Serializable {

    /** Each section with the fields that its edit page shows. */
    val fieldsBySection: Map<Section, List<FieldValue>>
        get() = sections.associateWith { groups[it.id].orEmpty() }

    data class Section(val id: String, val name: String, val fieldIds: List<String>) : Serializable

    data class Header(val title: String) : Serializable
}
