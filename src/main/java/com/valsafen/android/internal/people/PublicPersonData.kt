/*
 * Wraps a person's public Profile, whose UserInfo carries the person's UserDetails badges and edit
 * flag.
 */
package com.valsafen.android.internal.people

/** What anyone may see of a person. */
data class PublicPersonData(val profile: Profile) {
    data class Profile(
        val userId: String,
        val name: String?,
        val jobTitle: String?,
        val company: String?,
        val initials: String?,
        val userInfo: UserInfo,
    )

    data class UserInfo(val details: UserDetails)
}
