package com.valsafen.android.internal.social

import java.io.Serializable

/** One social network account on the profile being edited. */
data class SocialMediaLink(val socialNetworkType: SocialNetworkType, val username: String) : Serializable
