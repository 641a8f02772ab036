/*
 * Renders one MapPlaceState into the map's bottom sheet views and drives the sheet's
 * BottomSheetBehavior. bind is called with each new state: null hides the sheet, and any other
 * state resets the optional views, fills them for its case, and reveals a hidden sheet. Button
 * clicks go out through the constructor callbacks, each given the state's place id or exhibitor
 * details.
 */
package com.dravono.apps.maps

import android.content.Context
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import com.dravono.apps.maps.databinding.ActivityMapsBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.valsafen.android.internal.mapmodel.ExhibitorDetails
import com.valsafen.android.internal.mapmodel.PlaceType

/**
 * Shows the selected place in the map's bottom sheet: a plain place, an exhibitor's booth, a
 * place with its exhibitors, the loading and the error with a retry. No place hides the sheet.
 */
class BottomSheetController(
    private val behavior: BottomSheetBehavior<View>,
    private val context: Context,
    private val onSeeMore: (ExhibitorDetails) -> Unit,
    private val onDirections: (String) -> Unit,
    private val onRetry: (String) -> Unit,
    private val lifecycleOwner: LifecycleOwner,
) {
    fun bind(binding: ActivityMapsBinding, state: MapPlaceState?) {
        if (state == null) {
            behavior.state = BottomSheetBehavior.STATE_HIDDEN
            return
        }
        val summary = binding.bottomSheetContent.partialDetailsIncluded
        val details = binding.detailsIncluded
        val action = details.actionButton.buttonBackground
        val directions = binding.actionsIncluded.primaryButton.buttonBackground
        // These four views are reset on every bind so that views shown for an earlier state do not
        // linger; the branches below turn on only what they need.
        details.loadingIndicator.root.isVisible = state is MapPlaceState.ExhibitorLoading
        details.description.isVisible = false
        details.actionButton.root.isVisible = false
        binding.actionsIncluded.root.isVisible = false
        directions.text = context.getString(R.string.map_directions)
        // Every state carries a placeId, so the directions button is wired even when its row stays
        // hidden.
        directions.setOnClickListener { onDirections(state.placeId) }
        when (state) {
            is MapPlaceState.StandardPlace -> {
                summary.title.text = state.name
                summary.subtitle.text = state.additionalText
                binding.actionsIncluded.root.isVisible = state.showRouteButton
            }
            is MapPlaceState.LoadedExhibitor -> {
                summary.title.text = state.exhibitorDetails.name
                summary.subtitle.text = state.exhibitorDetails.levelText
                details.description.text = state.exhibitorDetails.descriptionText
                // A null description hides the text view instead of leaving an empty line.
                details.description.isVisible = state.exhibitorDetails.descriptionText != null
                details.actionButton.root.isVisible = true
                action.text = context.getString(R.string.map_see_more)
                action.setOnClickListener { onSeeMore(state.exhibitorDetails) }
                binding.actionsIncluded.root.isVisible = state.showRouteButton
            }
            is MapPlaceState.LoadedLocationWithExhibitors -> {
                summary.title.text = state.locationDetails.name
                summary.subtitle.text = state.locationDetails.address
                // Exhibitors without a description are dropped: texts A, null and B give A and B
                // on two lines, and if none has a description the view is hidden.
                val exhibitors = state.locationDetails.exhibitorPlaceholder.mapNotNull { it.descriptionText }
                details.description.text = exhibitors.joinToString("\n")
                details.description.isVisible = exhibitors.isNotEmpty()
                binding.actionsIncluded.root.isVisible = state.showRouteButton
            }
            is MapPlaceState.ExhibitorLoading -> {
                summary.title.text = null
                summary.subtitle.text = null
            }
            is MapPlaceState.ExhibitorLoadingError -> {
                // The error title depends on whether an exhibitor or another kind of place failed
                // to load.
                summary.title.text = context.getString(
                    if (state.type == PlaceType.Exhibitor) R.string.map_exhibitor_error else R.string.map_location_error,
                )
                summary.subtitle.text = null
                details.actionButton.root.isVisible = true
                action.text = context.getString(R.string.map_retry)
                // Retry hands back the failed place's id.
                action.setOnClickListener { onRetry(state.placeId) }
            }
        }
        // Only a hidden sheet is raised to collapsed, so a sheet the user expanded stays expanded
        // across updates.
        if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
