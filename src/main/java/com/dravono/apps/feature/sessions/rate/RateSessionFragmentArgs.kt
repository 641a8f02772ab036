/*
 * Stores the rating data and origin under fixed keys; fromBundle reads them back, throwing when
 * the rating data is missing and using an empty origin when none is stored.
 */
package com.dravono.apps.feature.sessions.rate

import android.os.Bundle
import androidx.core.os.BundleCompat

/** The rating screen's arguments. */
data class RateSessionFragmentArgs(val rateSessionData: RateSessionData, val origin: String) {
    fun toBundle() = Bundle().apply {
        putParcelable("rateSessionData", rateSessionData)
        putString("origin", origin)
    }

    companion object {
        fun fromBundle(bundle: Bundle) = RateSessionFragmentArgs(
            requireNotNull(BundleCompat.getParcelable(bundle, "rateSessionData", RateSessionData::class.java)),
            bundle.getString("origin").orEmpty(),
        )
    }
}
