package com.valsafen.android.internal.socialnetwork

/** A social network account as the profile stores it: the network's type name and the link. */
data class SocialNetwork(
    val type: String?,
    val url: String?,
)
