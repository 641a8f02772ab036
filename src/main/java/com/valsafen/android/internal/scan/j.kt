package com.valsafen.android.internal.scan

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.dravono.apps.android.R

/** Where the scan screens lead within the scan graph. */
object j {
    /** To the scans made offline that wait to be sent. */
    fun c(): NavDirections = ActionOnlyNavDirections(R.id.offlineScanListDestination)
}
