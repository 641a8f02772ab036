package com.dravono.apps.android.ui.me

import com.dravono.apps.data.model.SelfUser

/** The signed-in user's profile; a limited profile (no name yet) is not shown to others. */
class UserProfile private constructor(private val user: SelfUser) {
    fun isLimited(): Boolean = user.firstName.isNullOrBlank() && user.lastName.isNullOrBlank()

    companion object {
        fun fromUser(user: SelfUser) = UserProfile(user)
    }
}
