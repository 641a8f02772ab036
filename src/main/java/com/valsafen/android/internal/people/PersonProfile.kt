package com.valsafen.android.internal.people

import com.valsafen.android.internal.model.ConnectionInfo

/** A person's profile: name, work, biography, contact details, photo and what ties the viewer to them. */
data class PersonProfile(
    val userId: String,
    val fullName: String,
    val shortName: String,
    val title: String?,
    val company: String?,
    val email: String?,
    val headline: String?,
    val linkedinUrl: String?,
    val biography: String?,
    val details: PersonDetails,
    val businessCardUrl: String?,
    val connectionInfo: ConnectionInfo?,
    val photoUrl: String? = null,
)
