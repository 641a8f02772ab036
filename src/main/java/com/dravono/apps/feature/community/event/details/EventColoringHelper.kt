/*
 * Applies an event's color scheme and coloring to the event home's binding. bind toggles the join
 * prompt card and then colors the action buttons; applyColoring can also be called alone to
 * recolor them.
 */
package com.dravono.apps.feature.community.event.details

import android.content.res.ColorStateList
import androidx.core.view.isVisible
import com.dravono.apps.feature.community.databinding.FragmentEventBinding

/** Shows the join prompt for a joinable event and colors its buttons. */
class EventColoringHelper {
    fun bind(binding: FragmentEventBinding, colorScheme: EventColorScheme, coloring: com.valsafen.android.internal.b50.a) {
        binding.joinEventPromptCard.isVisible = colorScheme is EventColorScheme.Joinable
        applyColoring(binding, coloring)
    }

    fun applyColoring(binding: FragmentEventBinding, coloring: com.valsafen.android.internal.b50.a) {
        // All three buttons take the same color from coloring.f(): the primary button as a
        // background tint, the other two as text color.
        binding.actionButtons.primaryAction.backgroundTintList = ColorStateList.valueOf(coloring.f())
        binding.actionButtons.secondaryAction.setTextColor(coloring.f())
        binding.actionButtons.tertiaryAction.setTextColor(coloring.f())
    }
}
