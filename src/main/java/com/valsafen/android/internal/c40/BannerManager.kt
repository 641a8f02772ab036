// Stand-in for the banner ad service (ads are not rebuilt): it serves no ads, so lists show none.
package com.valsafen.android.internal.c40

import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.banners.Banner

/** The banner ads of one list. */
class BannerManager {
    fun refresh(contextId: String, fromPullToRefresh: Boolean) {}

    fun getContextBanner(): Banner? = null

    fun getAdToOpen(contentContext: ContentContext): k? = null

    fun registerAdView(adId: String): Boolean = false

    fun updateBanners(banners: List<Banner>) {}
}
