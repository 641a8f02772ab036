package com.valsafen.android.internal.scanstate

import com.valsafen.android.internal.scanresult.ScanResult

/** A successful scan kept until its profile is opened. */
data class PendingScan(val result: ScanResult.Success, val eventId: String)
