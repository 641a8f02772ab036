package com.dravono.apps.feature.community.badge.template.badgeuimodel

/** The badge export sheet: loading the badge, showing it, or a failure to retry. */
sealed class ExportTemplateBadgeUiState {
    object Loading : ExportTemplateBadgeUiState()

    data class Ready(val imageUrl: String) : ExportTemplateBadgeUiState()

    data class Error(val message: String) : ExportTemplateBadgeUiState()
}
