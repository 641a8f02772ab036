/*
 * Checks how MeetingItemListWithHeadersGenerator turns slots grouped by day into a flat list with
 * one Header before each day's items. A day's header toggle depends on its slots' availability.
 * With hideEmptySlots the available slots are left out, and a day with nothing left loses its
 * header too.
 */
package com.valsafen.android.internal.dayheader

import com.valsafen.android.internal.dateformat.SimpleDateFormatter
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

class DayHeadersTest {

    private val generator = MeetingItemListWithHeadersGenerator(SimpleDateFormatter())
    private val monday = LocalDate.of(2027, 3, 8)
    private val tuesday = monday.plusDays(1)

    @Before
    fun english() = Locale.setDefault(Locale.UK)

    private fun slot(id: String, day: LocalDate, available: Boolean) =
        MeetingSlot(id, "09:00", available, ZonedDateTime.of(day.atTime(9, 0), ZoneId.of("Europe/Paris")))

    @Test
    fun eachDayGetsOneHeaderWhoseToggleFollowsItsEmptySlots() {
        // The map keeps insertion order, which the list follows; the null key holds the trailing
        // DisplayEmptySlots item, which gets no header.
        val items = generator.generateItemList(
            linkedMapOf(
                monday to listOf(slot("s1", monday, true), slot("s2", monday, false)),
                tuesday to listOf(slot("s3", tuesday, false)),
                null to listOf(DisplayEmptySlots(true)),
            ),
            hideEmptySlots = false
        )

        val headers = items.filterIsInstance<Header>()
        assertEquals(listOf("Mon 8 Mar", "Tue 9 Mar"), headers.map { it.text })
        // One available slot is enough to offer making the whole day unavailable.
        assertEquals(listOf(ToggleButtonState.MAKE_ALL_UNAVAILABLE, ToggleButtonState.MAKE_ALL_AVAILABLE), headers.map { it.toggleButtonState })
        assertEquals(listOf(Header::class, MeetingSlot::class, MeetingSlot::class, Header::class, MeetingSlot::class, DisplayEmptySlots::class), items.map { it::class })
    }

    @Test
    fun hidingEmptySlotsDropsDaysLeftWithoutItems() {
        val items = generator.generateItemList(
            linkedMapOf(
                monday to listOf(slot("s1", monday, true)),
                tuesday to listOf(slot("s3", tuesday, false), DisplayEmptySlots(false)),
            ),
            hideEmptySlots = true
        )

        // Monday's only slot is available, so once it is hidden the day vanishes and the list
        // starts at Tuesday's header.
        assertEquals(2, items.size)
        val header = items[0] as Header
        assertEquals(tuesday, header.day)
        // The hidden slots no longer count, so the day offers no toggle.
        assertEquals(ToggleButtonState.HIDE, header.toggleButtonState)
    }
}
