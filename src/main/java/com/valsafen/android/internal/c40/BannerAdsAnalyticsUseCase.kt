package com.valsafen.android.internal.c40

/** Reports banner ad clicks and impressions. */
typealias BannerAdsAnalyticsUseCase = com.valsafen.android.internal.banners.BannerAdsAnalyticsUseCase
