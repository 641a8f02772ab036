/*
 * Loads a template badge for the params' event and view, and exposes progress through uiState, a
 * state flow that starts at Loading. A successful load keeps the badge, so downloadBadge can later
 * send its PDF URL as a one-off PdfReady on events. A failure moves the state to Error, and retry
 * just loads again.
 */
package com.dravono.apps.feature.community.badge.template

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravono.apps.feature.community.badge.template.badgeuimodel.ExportTemplateBadgeEvent
import com.dravono.apps.feature.community.badge.template.badgeuimodel.ExportTemplateBadgeUiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The badge export: loads the user's badge made from the view's template, and hands its file to download. */
class ExportTemplateViewModel(
    private val params: Params,
    private val repository: com.valsafen.android.internal.b40.d,
    private val coloringManager: com.valsafen.android.internal.q30.p,
    private val downloadManager: com.valsafen.android.internal.u00.w,
) : ViewModel() {

    data class Params(val eventId: String, val viewId: String)

    interface Factory {
        fun create(params: Params): ExportTemplateViewModel
    }

    private val mutableUiState = MutableStateFlow<ExportTemplateBadgeUiState>(ExportTemplateBadgeUiState.Loading)
    val uiState: StateFlow<ExportTemplateBadgeUiState> = mutableUiState

    private val mutableEvents = com.valsafen.android.internal.zu.b<ExportTemplateBadgeEvent>()
    val events: LiveData<ExportTemplateBadgeEvent> = mutableEvents

    private var badge: com.valsafen.android.internal.b40.d.TemplateBadge? = null

    fun loadBadgeTemplate() {
        mutableUiState.value = ExportTemplateBadgeUiState.Loading
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch {
            runCatching { repository.a(params.eventId, params.viewId) }
                .onSuccess {
                    // Kept across later loads: during a retry, badge still holds the last
                    // successful result.
                    badge = it
                    mutableUiState.value = ExportTemplateBadgeUiState.Ready(it.imageUrl)
                }
                .onFailure {
                    com.valsafen.android.internal.m51.b.a.f(it, "Error loading the template badge")
                    // Uses the throwable's message, or downloadManager.c of badge_export_error
                    // when the throwable has none.
                    mutableUiState.value = ExportTemplateBadgeUiState.Error(it.message ?: downloadManager.c(com.dravono.apps.android.R.string.badge_export_error))
                }
        }
    }

    fun downloadBadge() {
        // Does nothing until a load has succeeded, since badge is null before that.
        val pdfUrl = badge?.pdfUrl ?: return
        mutableEvents.r(ExportTemplateBadgeEvent.PdfReady(pdfUrl))
    }

    fun retry() = loadBadgeTemplate()
}
