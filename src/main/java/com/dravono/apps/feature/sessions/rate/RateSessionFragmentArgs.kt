package com.dravono.apps.feature.sessions.rate

import android.os.Bundle

/** The rating screen's arguments. */
data class RateSessionFragmentArgs(val rateSessionData: RateSessionData, val origin: String) {
    fun toBundle() = Bundle().apply {
        putParcelable("rateSessionData", rateSessionData)
        putString("origin", origin)
    }
}
