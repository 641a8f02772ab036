/*
 * The result of QualifyButtonStateResolver: go straight to the profile, or show a bottom sheet
 * with one main action.
 */
package com.dravono.apps.feature.scan.qrcode

sealed class QualifyDestination {
    data class ShowBottomSheetWithAction(
        val mainAction: QualifyAction,
    ) : QualifyDestination()

    data object RedirectToProfileDirectly : QualifyDestination()
}
