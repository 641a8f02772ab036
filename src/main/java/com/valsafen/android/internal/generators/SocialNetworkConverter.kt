/*
 * Turns a SocialNetwork into a SocialLink by matching its type text to a SocialPlatform entry
 * name.
 */
package com.valsafen.android.internal.generators

import com.valsafen.android.internal.social.SocialLink
import com.valsafen.android.internal.social.SocialNetwork as SocialPlatform
import com.valsafen.android.internal.socialnetwork.SocialNetwork
import javax.inject.Inject

class SocialNetworkConverter @Inject constructor() {
    fun toSocialLink(socialNetwork: SocialNetwork) : SocialLink? {
        val type = socialNetwork.type
        val url = socialNetwork.url
        // The match ignores case, so the type text may differ from the entry name in capitals. A
        // null type, no match, or a null url each give a null result.
        val platform = type?.let { SocialPlatform.entries.firstOrNull { platform -> platform.name.equals(it, ignoreCase = true) } }
        return if (platform != null && url != null) {
            SocialLink(
                url = url,
                network = platform
            )
        } else null
    }
}
