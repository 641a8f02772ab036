/*
 * Checks three rules below the screens: event pages fetched from the backend by cursor, the two
 * ways the ad dialog closes, and the geo link built from an event's address. Before each test the
 * seed user is signed in against the backend that the rule runs. The paging test calls the API
 * through a data source built on the app's API client, the ad test shows the dialog on a bare
 * MainActivity, and the map test needs neither backend nor screen.
 */
package com.dravono.apps.feature.community

import android.content.Intent
import android.os.Looper
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.android.R
import com.dravono.apps.android.RunningBackend
import com.dravono.apps.android.signInSeedUser
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.feature.community.event.details.AdDialogFragment
import com.valsafen.android.internal.a10.r
import com.valsafen.android.internal.community.event.MapUriBuilder
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.eventdata.EventAddress
import com.valsafen.android.internal.eventdata.GeoCoordinates
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The rules the community and event jobs rest on: event paging, the ad's dismissal, the map link. */
@RunWith(RobolectricTestRunner::class)
class CommunityRulesTest {
    @get:Rule
    val running = RunningBackend()
    private val backend get() = running.backend
    private val app get() = RuntimeEnvironment.getApplication() as DravonoApp
    private val component get() = app.S1() as AppComponent

    @Before
    fun startBackend() {
        signInSeedUser(backend, component)
    }

    @Test
    fun eventPagesFollowTheCursorsToTheEnd() {
        val events = r(component.apiClient)
        // A page size of 2 over three events: the first page holds two and a cursor for the rest.
        val first = events.suggestedEvents("community-1", null, 2).blockingGet()
        assertEquals(listOf("event-2", "event-1"), first.events.map { it.id })
        // The cursor from the first page gives the last event and no further cursor, which ends
        // the paging.
        val last = events.suggestedEvents("community-1", first.nextCursor, 2).blockingGet()
        assertEquals(listOf("event-3"), last.events.map { it.id })
        assertNull(last.nextCursor)
        // A community unknown to the server has no events rather than an error.
        assertEquals(emptyList<String>(), events.suggestedEvents("community-9").blockingGet().events.map { it.id })
    }

    @Test
    fun theAdOpensItsPageOnATapAndClosesEitherWay() {
        // Started without the splash's intent, only as a host for the dialog.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ad = AdDialogFragment.newInstance(com.valsafen.android.internal.j90.e("ad-1", "event-1", backend.url() + "/ad.png", "https://example.com/sponsor"))
        ad.show(main.supportFragmentManager, "ad_dialog")
        shadowOf(Looper.getMainLooper()).idle()
        // A tap on the image starts a view intent for the link and removes the dialog.
        ad.requireView().findViewById<android.view.View>(R.id.adImage)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val opened: Intent? = shadowOf(main).nextStartedActivity
        assertEquals("https://example.com/sponsor", opened?.dataString)
        assertNull(main.supportFragmentManager.findFragmentByTag("ad_dialog"))

        // This ad has no link, so only its close button is tried.
        val noLink = AdDialogFragment.newInstance(com.valsafen.android.internal.j90.e("ad-2", "event-1", backend.url() + "/ad.png", null))
        noLink.show(main.supportFragmentManager, "ad_dialog")
        shadowOf(Looper.getMainLooper()).idle()
        // Closing it starts no activity and removes the dialog.
        noLink.requireView().findViewById<android.view.View>(R.id.adCloseButton)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(main).nextStartedActivity)
        assertTrue(main.supportFragmentManager.findFragmentByTag("ad_dialog") == null)
    }

    @Test
    fun theMapLinkUsesTheCoordinatesOrSearchesTheLabel() {
        val builder = MapUriBuilder()
        // With coordinates the link carries them twice, the label in parentheses; without them the
        // position is 0,0 and the query is the label alone.
        assertEquals("geo:48.85,2.35?q=48.85,2.35(Palais)", builder.buildGeoUri(EventAddress("Palais", GeoCoordinates(48.85, 2.35))))
        assertEquals("geo:0,0?q=Palais", builder.buildGeoUri(EventAddress("Palais")))
    }
}
