package com.valsafen.android.internal.editprofile

import com.valsafen.android.internal.social.SocialLink
import java.io.Serializable

/**
 * The signed-in user's profile as the edit profile screen holds it while it is changed. A
 * [profileImage] is a local picture still to be uploaded; [photoUrl] is the one already online.
 */
data class EditableProfile(
    val firstName: String? = null,
    val lastName: String? = null,
    val bio: String? = null,
    val company: String? = null,
    val jobTitle: String? = null,
    val website: String? = null,
    val twitterLink: String? = null,
    val email: String? = null,
    val address: ProfileAddress? = null,
    val mobilePhoneNumber: String? = null,
    val workPhoneNumber: String? = null,
    val socialLinks: List<SocialLink>? = null,
    val privacy: String? = null,
    val profileImage: String? = null,
    val photoUrl: String? = null,
    val customFields: EditableFields? = null,
    val layout: ProfileLayout? = null,
) : Serializable
