package com.dravono.apps.core.data.model

/** What the scan screen reads: an attendee's badge QR code or a business card. */
enum class ScanMode {
    QR_CODE,
    CARD,
}
