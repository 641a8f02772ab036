// Stand-in for the banner ad service (ads are not rebuilt): it serves no ads, so lists show none.
package com.valsafen.android.internal.banners

import com.dravono.apps.core.data.model.ContentContext

class BannerGenerator {
    fun getBanner(): Banner? = null

    fun getBannerAd(contentContext: ContentContext): BannerAd? = null

    fun isAd(adId: String): Boolean = false

    fun refresh(viewId: String, fromPullToRefresh: Boolean) {}
}
