package com.dravono.apps.android.coreapi.type

import com.valsafen.android.internal.wg.n1

/** One social network account of the user's profile. */
data class Core_SocialNetworkInput(
  val type: n1<String?> = n1.a.b,
  val profile: n1<String?> = n1.a.b,
)
