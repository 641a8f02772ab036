package com.valsafen.android.internal.u60

/** The scanned profile under the name the scan mapper uses. */
typealias o = com.valsafen.android.internal.profile.ProfileInfo
