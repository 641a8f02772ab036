/*
 * Fills a route panel from a RouteController and forwards step button clicks to the two callbacks.
 */
package com.dravono.apps.maps

import androidx.core.view.isVisible
import com.dravono.apps.maps.databinding.MapDirectionsBinding
import com.valsafen.android.internal.b50.a
import com.valsafen.android.internal.mapsupport.RouteController

/** Shows a route's panel: where it goes, the current step, and the step buttons. */
class DirectionsBinder(
    private val onPreviousStep: () -> Unit,
    private val onNextStep: () -> Unit,
) {
    fun bind(binding: MapDirectionsBinding, directions: RouteController, coloring: a) {
        binding.routeTitle.text = directions.texts?.title
        // currentStep counts from 1; an out-of-range step, such as currentStep 0 giving index -1,
        // leaves the text empty.
        binding.stepText.text = directions.texts?.steps?.getOrNull(directions.currentStep - 1)
        binding.routeTitle.setTextColor(coloring.accentColor)
        val steps = directions.stepState as? RouteStepState.Steps
        // Both step buttons show only for Steps; any other step state hides them.
        binding.previousButton.isVisible = steps != null
        binding.nextButton.isVisible = steps != null
        binding.previousButton.isEnabled = steps?.hasPrevious == true
        binding.nextButton.isEnabled = steps?.hasNext == true
        // Listeners are set on every bind, replacing the previous ones.
        binding.previousButton.setOnClickListener { onPreviousStep() }
        binding.nextButton.setOnClickListener { onNextStep() }
    }
}
