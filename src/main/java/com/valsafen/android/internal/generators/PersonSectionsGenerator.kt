/*
 * Decides whether a person gets an About me section. One is built only when the biography passes
 * nullIfBlank or at least one field has no section. Otherwise the result is null and the section
 * is left out.
 */
package com.valsafen.android.internal.generators

import com.dravono.apps.feature.people.person.AboutMeSection
import com.valsafen.android.internal.fields.ProfileField
import com.valsafen.android.internal.mw0.i0
import com.valsafen.android.internal.extensions.nullIfBlank
import com.valsafen.android.internal.extensions.nullIfEmpty

class PersonSectionsGenerator @com.valsafen.android.internal.tr0.a constructor() {

    fun generate(
        fieldsWithoutSection: List<ProfileField>,
        biography: String?,
        isEditable: Boolean
    ): AboutMeSection? {
        return if (biography.nullIfBlank() != null || fieldsWithoutSection.isNotEmpty()) {
            // The biography goes through nullIfBlank again, so the section keeps the value the
            // condition tested. The fields pass through nullIfEmpty before i0(), and i0() is
            // skipped when that gives null. For example, a blank biography with one field yields a
            // section holding only that field.
            AboutMeSection(
                biography = biography.nullIfBlank(),
                customFieldsWithoutSection = fieldsWithoutSection.nullIfEmpty()?.i0(),
                isEditMode = isEditable,
            )
        } else {
            null
        }
    }
}
