package com.valsafen.android.internal.banners

import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.logging.Logger

/** Reports banner ad clicks and impressions to the app's log. */
class BannerAdsAnalyticsUseCase {
    fun trackClick(contentContext: ContentContext, adId: String) = Logger.debug("banner click $adId in $contentContext")

    fun trackImpression(contentContext: ContentContext, adId: String) = Logger.debug("banner impression $adId in $contentContext")
}
