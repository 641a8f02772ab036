/*
 * Renders the lead qualification section as Compose content inside a ComposeView. The content is
 * wrapped in ProductColoringProvider, so the composable sees the colors passed to bind. Each bind
 * replaces the content with the current event, exhibitor and status. It routes the three click
 * actions to the callbacks given at creation.
 */
package com.valsafen.android.internal.peoplerecycler

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.dravono.apps.feature.people.person.LeadQualificationSection
import com.valsafen.android.internal.adapter.ItemViewHolder
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.leadqualification.LeadQualificationContent
import com.valsafen.android.internal.theme.ProductColoringProvider

class LeadQualificationViewHolder private constructor(
    private val composeView: ComposeView,
    private val callbacks: LeadQualificationCallbacks
) : ItemViewHolder<LeadQualificationSection>(composeView) {

    /**
     * Implemented by the screen's callbacks object; each of the three methods is passed as a
     * method reference into the content.
     */
    interface LeadQualificationCallbacks {
        fun onQualifyClick()
        fun onChangeQualifyEventClick()
        fun onChangeExhibitorClick()
    }

    override fun bind(item: LeadQualificationSection, coloring: ProductColoring) {
        super.bind(item, coloring)
        // setContent runs on every bind, so a recycled holder shows the newly bound item instead
        // of the one it held before.
        composeView.setContent {
            ProductColoringProvider(coloring = coloring) {
                LeadQualificationContent(
                    qualificationEvent = item.leadQualification.qualificationEvent,
                    exhibitor = item.leadQualification.exhibitor,
                    status = item.leadQualification.status,
                    onQualifyClick = callbacks::onQualifyClick,
                    onChangeQualifyEventClick = callbacks::onChangeQualifyEventClick,
                    onChangeExhibitorClick = callbacks::onChangeExhibitorClick
                )
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup, callbacks: LeadQualificationCallbacks): LeadQualificationViewHolder {
            val composeView = ComposeView(parent.context)
            return LeadQualificationViewHolder(composeView, callbacks)
        }
    }
}
