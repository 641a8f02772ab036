package com.valsafen.android.internal.scan

import com.dravono.apps.feature.scan.base.ScanParams

/** Shares what the scan screen was opened for between the scan activity and its fragments. */
class ScanCommunicator {
    var params: ScanParams? = null

    /** The event that scans are made in. */
    var eventId: String? = null
}
