package com.dravono.apps.feature.scan.base

import com.dravono.apps.core.data.model.ScanMode

/** What a scan is for: the mode, the event a personalised scan is for, and where the scanned contact goes. */
data class ScanParams(
    val mode: ScanMode,
    val personalisedScan: com.valsafen.android.internal.lc0.b?,
    val communityInfo: com.valsafen.android.internal.lc0.a?,
)
