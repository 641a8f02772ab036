/*
 * Immutable screen state holding the current save phase and an optional error message exposed as
 * error text.
 */
package com.dravono.apps.feature.people.edit

import com.valsafen.android.internal.injection.ErrorTextProvider

data class EditProfileViewState(
    val phase: ViewStatus,
    val errorMessage: String? = null
) : ErrorTextProvider {

    override fun getErrorText(): String? = errorMessage

    enum class ViewStatus { IDLE, UPDATED, UPDATING, UPDATE_ERROR }
}
