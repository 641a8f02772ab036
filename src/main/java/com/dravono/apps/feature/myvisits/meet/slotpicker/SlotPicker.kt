/*
 * Draws a stateless slot picker from the j state and reports every choice through the three
 * callbacks; the caller must supply a new state for any change to appear. The header shows the
 * calendar's title, subtitle and optional time zone, then month arrows around the current month.
 * Below them come the month's days that have free slots, according to slotsState, and finally the
 * free slots of the selected day. The slot list is drawn from state.slots on its own, whatever the
 * days are doing.
 */
package com.dravono.apps.feature.myvisits.meet.slotpicker

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.dravono.apps.feature.myvisits.R
import com.valsafen.android.internal.fb0.j
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * The slot picker: the day picked with whom the meeting is with, the month shown with its days that
 * have free slots, and the free slots of the day picked.
 */
@Composable
fun SlotPicker(
    state: j,
    onMonthChanged: (YearMonth) -> Unit,
    onDateChanged: (LocalDate) -> Unit,
    onSlotSelected: (String) -> Unit,
) {
    val calendar = state.calendar
    Column {
        Text(calendar.toolbarTitle, style = MaterialTheme.typography.titleMedium)
        Text(calendar.subtitleProfileList)
        calendar.timeZoneInfo?.let { Text(it) }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // YearMonth handles the year boundary, so one month before a January is the December
            // of the previous year.
            TextButton(onClick = { onMonthChanged(calendar.currentMonth.minusMonths(1)) }) {
                Text(stringResource(R.string.slot_picker_previous_month))
            }
            // Shows the full month name and the four-digit year in the device locale.
            Text(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.getDefault()).format(calendar.currentMonth))
            TextButton(onClick = { onMonthChanged(calendar.currentMonth.plusMonths(1)) }) {
                Text(stringResource(R.string.slot_picker_next_month))
            }
        }
        // Loading and Error show only a message; a Loaded set with no days shows the no-days text
        // instead of an empty row.
        when (val days = calendar.slotsState) {
            SlotsState.Loading -> Text(stringResource(R.string.slot_picker_loading))
            SlotsState.Error -> Text(stringResource(R.string.slot_picker_error))
            is SlotsState.Loaded -> if (days.days.isEmpty()) {
                Text(stringResource(R.string.slot_picker_no_days))
            } else {
                Row(Modifier.horizontalScroll(rememberScrollState())) {
                    // The set is sorted so the days appear in calendar order whatever order the
                    // set holds them in; the row scrolls sideways when they do not fit.
                    days.days.sorted().forEach { day ->
                        TextButton(onClick = { onDateChanged(day) }) {
                            Text(
                                DateTimeFormatter.ofPattern("EEE d", Locale.getDefault()).format(day),
                                fontWeight = if (day == calendar.selectedDate) FontWeight.Bold else FontWeight.Normal,
                            )
                        }
                    }
                }
            }
        }
        // This checks state.slots alone, so the no-slots text can appear while the days are still
        // loading or have failed.
        if (state.slots.isEmpty()) {
            Text(stringResource(R.string.slot_picker_no_slots))
        }
        // Each button shows the slot's time text but reports its id.
        state.slots.forEach { slot ->
            TextButton(onClick = { onSlotSelected(slot.id) }) { Text(slot.time) }
        }
    }
}
