package com.valsafen.android.internal.banners

/** Where a tapped banner ad leads. */
data class BannerAd(val adId: String, val url: String)
