package com.valsafen.android.internal.user

import com.valsafen.android.internal.social.SocialNetwork
import javax.inject.Inject

/** Names a social network as the API does. */
class SocialNetworkTypeConverter @Inject constructor() {
    fun convertToApi(network: SocialNetwork): String = network.name
}
