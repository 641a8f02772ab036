/*
 * Renders one event from a list as a full-width, tappable row inside a lazy list and reports a tap
 * back to the caller. The class holds the event list and the selection callback, and the item
 * extension looks up the event at the given index.
 */
package com.valsafen.android.internal.eventselection

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import com.valsafen.android.internal.event.Event
import com.valsafen.android.internal.event.EventItem
import com.valsafen.android.internal.theme.Dimens
import com.valsafen.android.internal.ui.R

class EventItemContent(
    private val items: List<Event>,
    private val onEventSelected: (Event) -> Unit
) {

    @Composable
    fun LazyItemScope.item(index: Int) {
        // The index must lie within the bounds of items, or this lookup throws
        // IndexOutOfBoundsException.
        val event = items[index]
        EventItem(
            modifier = Modifier
                .heightIn(min = dimensionResource(R.dimen.event_item_min_height))
                .fillMaxWidth()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(color = Color.Black)
                ) {
                    // Passes the event read at composition time for this index.
                    onEventSelected(event)
                }
                .padding(horizontal = Dimens.horizontalPadding()),
            event = event,
        ) {
        }
    }
}
