package com.valsafen.android.internal.vc0

import com.dravono.apps.feature.scan.qrcode.QrCodeScanFragment

/** Injects the QR scan screen. */
internal interface g {
    fun d(fragment: QrCodeScanFragment)
}
