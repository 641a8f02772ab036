package com.valsafen.android.internal.scanmodel

import com.dravono.apps.feature.scan.qrcode.QualifyAction
import com.valsafen.android.internal.profile.ProfileInfo

/** The bottom sheet after a scan: its title, the scanned profile and the qualify action. */
data class ProfileSheet(
    val title: String,
    val profile: ProfileInfo,
    val mainAction: QualifyAction,
)
