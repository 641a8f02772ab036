package com.valsafen.android.internal.banners

/** A banner ad shown above a list. */
data class Banner(val adId: String, val imageUrl: String)
