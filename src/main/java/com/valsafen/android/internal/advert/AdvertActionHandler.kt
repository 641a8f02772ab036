package com.valsafen.android.internal.advert

import androidx.fragment.app.Fragment

/** Acts on the advert [adId] shown on [fragment]'s screen. */
fun interface AdvertActionHandler {
    fun handle(fragment: Fragment, adId: String)
}
