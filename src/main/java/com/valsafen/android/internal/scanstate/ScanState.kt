package com.valsafen.android.internal.scanstate

import com.valsafen.android.internal.scanmodel.ProfileSheet

/** The QR scan screen: loading while a code is looked up, and the profile sheet once one is shown. */
data class ScanState(
    val isLoading: Boolean = false,
    val mainAction: ProfileSheet? = null,
) {
    fun e(): ProfileSheet? = mainAction
}
