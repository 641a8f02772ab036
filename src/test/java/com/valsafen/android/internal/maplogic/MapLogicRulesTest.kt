/*
 * Loads a venue from a local backend into the map SDK, then checks location search against it, the
 * floor label text, and how external ids are detected. The SDK load is asynchronous, so a latch
 * waits up to ten seconds for its callback. The backend address is set as a system property only
 * for the load. LocationSearch returns a single, which the tests read with blockingGet.
 */
package com.valsafen.android.internal.maplogic

import com.dravono.standin.BackendStandIn
import com.quadarix.core.QuadaRix
import com.quadarix.core.models.MPLatLng
import com.quadarix.core.models.MPLatLngBounds
import com.valsafen.android.internal.resources.StringResourceProvider
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The venue map's rules: location search over the venue's locations, floor text, and what a location's external id points at. */
@RunWith(RobolectricTestRunner::class)
class MapLogicRulesTest {

    @Test
    fun searchFindsNamesAndAliasesInsideTheBoundsUpToTheLimit() {
        BackendStandIn.start().use { backend ->
            System.setProperty("quadarix.url", backend.url())
            val loaded = CountDownLatch(1)
            QuadaRix.load("venue-key-1") { error -> assertNull(error); loaded.countDown() }
            assertTrue(loaded.await(10, TimeUnit.SECONDS))
            // Cleared inside use, before the backend closes.
            System.clearProperty("quadarix.url")
        }
        val search = LocationSearch(QuadaRixRepository(), LocationTextGenerator())

        // An alias matches, ignoring case; the aliases are joined for display, in the venue's order.
        val booths = search.searchLocations("booth", 15).blockingGet()
        assertEquals(listOf("Hall A, 12", "Hall B, 3"), booths.map { it.locationName })
        assertEquals("Booth • Robotics", booths[0].categoryAliases)
        assertEquals("loc-a12", booths[0].quadaRixId)
        // A location without aliases has none to show.
        val hall = MPLatLngBounds(MPLatLng(48.830, 2.284), MPLatLng(48.834, 2.290))
        // Only one location matches lot and it has no aliases, so the list is a single null.
        assertEquals(listOf(null), search.searchLocations("lot", 15).blockingGet().map { it.categoryAliases })
        // Bounds leave out what lies outside the venue; the limit cuts the list.
        assertTrue(search.searchLocations("lot", 15, hall).blockingGet().isEmpty())
        // With a limit of 1, only one location inside the bounds comes back.
        assertEquals(listOf("Hall A, 12"), search.searchLocations("hall", 1, hall).blockingGet().map { it.locationName })
    }

    @Test
    fun floorTextUsesTheFloorNameOrElseItsNumber() {
        val creator = LevelTextCreator(StringResourceProvider(RuntimeEnvironment.getApplication()))
        // A named floor is shown by its name, and the number 0 is ignored.
        assertEquals("Level Ground floor", creator.formatFloorLabel("Ground floor", 0))
        // Without a name, the floor number is used, 2 here.
        assertEquals("Level 2", creator.formatFloorLabel(null, 2))
    }

    @Test
    fun externalIdsPointAtExhibitorsOrPlacesByTheirDecodedPrefix() {
        val detector = ExternalIdDetector(ExternalIdDecoder())
        // "Exhibitor_exhibitor-1", "Location_place-demo", "MeetingPlace_mp-1", "Room_1"
        assertEquals(ExternalIdType.Exhibitor("RXhoaWJpdG9yX2V4aGliaXRvci0x"), detector.detect("RXhoaWJpdG9yX2V4aGliaXRvci0x"))
        assertEquals(ExternalIdType.Location("TG9jYXRpb25fcGxhY2UtZGVtbw=="), detector.detect("TG9jYXRpb25fcGxhY2UtZGVtbw=="))
        assertEquals(ExternalIdType.Location("TWVldGluZ1BsYWNlX21wLTE="), detector.detect("TWVldGluZ1BsYWNlX21wLTE="))
        // detect returns null for an unknown prefix, for text that is not base64, and for null
        // input.
        assertNull(detector.detect("Um9vbV8x"))
        assertNull(detector.detect("not base64!"))
        assertNull(detector.detect(null))
    }
}
