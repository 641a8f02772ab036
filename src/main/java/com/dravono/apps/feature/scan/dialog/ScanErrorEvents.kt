/*
 * Events from the view model; the URL carried by OpenAppSupport is opened in a web view.
 */
package com.dravono.apps.feature.scan.dialog

sealed class ScanErrorEvents {
    data class OpenAppSupport(val supportUrl: String) : ScanErrorEvents()
}
