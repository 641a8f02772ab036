/*
 * Models the about-me person section, shown with view type 3, which can be dropped when it has no
 * content.
 */
package com.dravono.apps.feature.people.person

import com.valsafen.android.internal.fields.ProfileField as AboutCustomField
import com.valsafen.android.internal.mw0.c

data class AboutMeSection(
    val biography: String?,
    val customFieldsWithoutSection: c<AboutCustomField>?,
    val isEditMode: Boolean = false
) : PersonSection() {

    override val viewType: Int = 3

    /**
     * Blank text counts as empty, so a whitespace-only biography with no fields yields null.
     */
    fun nullIfEmpty(): AboutMeSection? = if (biography.isNullOrBlank() && customFieldsWithoutSection.isNullOrEmpty()) {
        null
    } else {
        this
    }
}
