package com.valsafen.android.internal.social

import java.io.Serializable

/** One social network account on the profile; a null [url] clears that network. */
data class SocialLink(val url: String?, val network: SocialNetwork) : Serializable
