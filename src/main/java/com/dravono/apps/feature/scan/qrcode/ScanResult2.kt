package com.dravono.apps.feature.scan.qrcode

/**
 * Failed scans keep the raw scanned content so callers can still show or reuse it.
 */
internal sealed class ScanResult2 {

    /**
     * QR code is not recognized
     */
    internal data class UnknownCode(
        val redirectUrl: String?,
        val content: String
    ) : ScanResult2()

    /**
     * Scanning not available in this event/context
     */
    internal data class ScanNotAvailable(
        val redirectUrl: String?,
        val content: String
    ) : ScanResult2()
}
