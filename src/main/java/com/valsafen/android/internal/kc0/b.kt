package com.valsafen.android.internal.kc0

import android.content.Context
import android.content.Intent
import com.dravono.apps.core.data.model.ScanMode
import com.dravono.apps.feature.scan.base.ScanActivity

/** Opens the scan screens from the offline scans. */
class b {
    /** The badge scanner, in the event the user has open. */
    fun a(context: Context): Intent = ScanActivity.createIntent(context, ScanMode.QR_CODE)
}
