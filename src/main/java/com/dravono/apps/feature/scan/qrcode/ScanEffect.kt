/*
 * The outputs the QR scan code can emit. Navigation effects open a scanned profile, a universal
 * link, an error for a ScanResult2, an offline-scan dialog by id, or a qualification form for an
 * event and connection. ShowMessage is a text message kept outside the navigation group.
 */
package com.dravono.apps.feature.scan.qrcode

internal sealed class ScanEffect {
    sealed class NavigationEffect : ScanEffect() {
        data class OpenProfile(
            val redirection: ScanTarget,
        ) : NavigationEffect()

        data class OpenUniversalLink(
            val link: String,
        ) : NavigationEffect()

        data class RedirectToError(
            val result: ScanResult2,
        ) : NavigationEffect()

        data class ShowOfflineScanDialog(
            val offlineScanId: Long,
        ) : NavigationEffect()

        data class OpenQualificationForm(
            val eventId: String,
            val connectionId: String,
        ) : NavigationEffect()
    }

    data class ShowMessage(
        val message: String,
    ) : ScanEffect()
}
