package com.dravono.apps.core.data.model.user

import com.dravono.apps.data.model.SelfUser

/** The signed-in user's account as the "me" screen reads it. */
class MeData(
    private val user: SelfUser,
    private val language: String? = null,
    private val meetingsEnabled: Boolean = false,
    private val hasFlags: Boolean = false,
) {
    fun userData(): SelfUser = user

    /** The user's language as the backend keeps it, if known. */
    fun languageCode(): String? = language

    fun attendance(): Boolean = meetingsEnabled

    fun flags(): Boolean = hasFlags
}
