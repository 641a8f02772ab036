package com.dravono.apps.feature.community.badge.template.badgeuimodel

/** What the badge export asks its sheet to do. */
sealed class ExportTemplateBadgeEvent {
    /** The badge's file is ready at [pdfUrl]: download it. */
    data class PdfReady(val pdfUrl: String) : ExportTemplateBadgeEvent()

    data class ShowError(val message: String) : ExportTemplateBadgeEvent()
}
