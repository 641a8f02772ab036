package com.valsafen.android.internal.editprofile

import java.io.Serializable

/** How the profile's custom fields are grouped: one edit page per section, in this order. */
data class ProfileLayout(
    val sections: List<Section>,
) : Serializable {

    val fieldsBySection: Map<String, List<String>>
        get() = sections.associate { it.name to it.fieldIds }

    data class Section(val id: String, val name: String, val fieldIds: List<String>) : Serializable
}
