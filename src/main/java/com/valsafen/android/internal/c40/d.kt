package com.valsafen.android.internal.c40

import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.logging.Logger

/** Reports banner ad clicks and dismissals of the exhibitor lists to the app's log (BannerAdsAnalyticsUseCase). */
class d {
    fun c(contentContext: ContentContext, adId: String) = Logger.debug("banner click $adId in $contentContext")

    fun d(contentContext: ContentContext, adId: String) = Logger.debug("banner dismissed $adId in $contentContext")
}
