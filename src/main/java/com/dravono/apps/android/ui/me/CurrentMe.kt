package com.dravono.apps.android.ui.me

import com.dravono.apps.data.model.SelfUser

/** The signed-in user as the "me" screen shows it; [status] says whether the profile is complete. */
data class CurrentMe(val userId: String, val data: SelfUser, val status: Boolean) {
    companion object {
        fun fromUserData(userData: SelfUser): CurrentMe = CurrentMe(
            userId = userData.userId,
            data = userData,
            status = !userData.firstName.isNullOrBlank() && !userData.lastName.isNullOrBlank(),
        )
    }
}
