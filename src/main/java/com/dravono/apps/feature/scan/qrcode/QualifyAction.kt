/*
 * The main action a qualify bottom sheet offers for a lead.
 */
package com.dravono.apps.feature.scan.qrcode

sealed class QualifyAction {
    data class LeadAlreadyQualified(
        val byMe: Boolean,
    ) : QualifyAction()

    data object Qualify : QualifyAction()
}
