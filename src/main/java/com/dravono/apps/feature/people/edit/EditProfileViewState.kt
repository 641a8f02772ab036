package com.dravono.apps.feature.people.edit

import com.valsafen.android.internal.injection.ErrorTextProvider

data class EditProfileViewState(
    val state: ViewStatus,
    override val errorMessage: String? = null
) : ErrorTextProvider {

    /**
     * UPDATE_ERROR is the only status whose state carries an errorMessage here.
     */
    enum class ViewStatus { IDLE, UPDATED, UPDATING, UPDATE_ERROR }
}
