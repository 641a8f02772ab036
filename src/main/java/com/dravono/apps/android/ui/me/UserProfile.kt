package com.dravono.apps.android.ui.me

import com.dravono.apps.data.model.SelfUser

/** The signed-in user's profile; a limited profile hides its online status from others. */
class UserProfile private constructor(private val user: SelfUser) {
    fun isLimited(): Boolean = user.hideOnlineStatus

    companion object {
        fun fromUser(user: SelfUser) = UserProfile(user)
    }
}
