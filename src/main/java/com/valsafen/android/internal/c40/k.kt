package com.valsafen.android.internal.c40

/** Where a tapped banner ad leads. */
typealias k = com.valsafen.android.internal.banners.BannerAd
