/*
 * Builds the flat display list from items grouped by day. It can drop open slots first, then puts
 * a date header before each non-empty dated group, and the header's toggle reflects that group's
 * slots.
 */
package com.valsafen.android.internal.dayheader

import com.valsafen.android.internal.dateformat.DateFormat
import com.valsafen.android.internal.dateformat.SimpleDateFormatter
import com.valsafen.android.internal.tr0.a
import java.time.LocalDate

class MeetingItemListWithHeadersGenerator @a constructor(
    private val simpleDateFormatter: SimpleDateFormatter
) {
    private fun createDateHeader(day: LocalDate, emptySlots: List<MeetingSlot>): Header {
        return Header(
            text = simpleDateFormatter.format(day, DateFormat.DATE_SHORT),
            day = day,
            toggleButtonState = emptySlotsVisibility(emptySlots)
        )
    }

    /**
     * Days are taken in the map's own order. A null day or an empty list gets no header, so items
     * under a null day are appended with no header.
     */
    private fun withHeaders(itemsByDay: Map<LocalDate?, List<DisplayItem>>): List<DisplayItem> {
        return itemsByDay.flatMap { (day, items) ->
            val result = ArrayList<DisplayItem>()

            if (day != null && items.isNotEmpty()) {
                result.add(createDateHeader(day, items.filterIsInstance<MeetingSlot>()))
            }

            result.addAll(items)
            return@flatMap result
        }
    }

    /**
     * No available slot means all can be made available. For example, two unavailable slots give
     * MAKE_ALL_AVAILABLE, while one available slot among them gives MAKE_ALL_UNAVAILABLE.
     */
    private fun emptySlotsVisibility(emptySlots: List<MeetingSlot>): ToggleButtonState {
        return when {
            emptySlots.isEmpty() -> ToggleButtonState.HIDE
            emptySlots.any { it.isAvailable }.not() -> ToggleButtonState.MAKE_ALL_AVAILABLE
            else -> ToggleButtonState.MAKE_ALL_UNAVAILABLE
        }
    }

    /**
     * Filtering runs before headers are added. So with hideEmptySlots, a day holding only slots
     * loses its header, and the remaining headers get HIDE.
     */
    fun generateItemList(
        itemsByDay: Map<LocalDate?, List<DisplayItem>>,
        hideEmptySlots: Boolean
    ) = itemsByDay
        .mapValues { (_, items) ->
            items.filterNot { item ->
                hideEmptySlots && item is MeetingSlot
            }
        }
        .let(::withHeaders)
}
