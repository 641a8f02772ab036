/*
 * Checks the common connections card on a person's profile in the people carousel, and that the
 * seed user's own profile has no such card. Each test starts the carousel from the navigator's
 * user intent and reads its cards as row texts joined by " | ". It then waits on what it expects
 * through the shared CatalogHost, which is closed after each test.
 */
package com.dravono.apps.feature.people.connection

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.dravono.apps.feature.items.CatalogHost
import com.dravono.apps.feature.people.PeopleCarouselActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The connections the seed user shares with a person, from the common connections card of the person's profile. */
@RunWith(RobolectricTestRunner::class)
class CommonConnectionsTest {
    private val host = CatalogHost()

    @After
    fun tearDown() = host.close()

    /**
     * Reads the visible rows of the carousel's list as strings; the list must be present, since
     * `!!` fails the test otherwise.
     */
    private fun PeopleCarouselActivity.cards() = host.visibleRows(this, findViewById<RecyclerView>(R.id.recyclerView)!!)

    @Test
    fun seeAllOnAlansProfileListsThePeopleBothKnowAndATapOpensThemInTheCarousel() {
        val carousel = host.start(PeopleCarouselActivity::class.java, host.component.navigator.navigateToUser(host.component.application, "event-1", "user-2", null))
        // "user-2" is another person, so the profile carries the card naming the one connection
        // both share, with its "See all" link.
        host.awaitTrue("the common connections card") { "Common connections | Grace Hopper | See all" in carousel.cards() }

        // findViewsWithText gathers every view whose text matches "See all", and single() requires
        // exactly one such view.
        val seeAll = ArrayList<View>().also { carousel.window.decorView.findViewsWithText(it, "See all", View.FIND_VIEWS_WITH_TEXT) }
        seeAll.single().performClick()
        // "See all" navigates inside the carousel's NavHostFragment, and that host's last child
        // fragment is the destination now shown.
        val navHost = carousel.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        host.awaitTrue("the common connections screen") { navHost.childFragmentManager.fragments.lastOrNull() is CommonConnectionsFragment }
        val list = navHost.childFragmentManager.fragments.last().requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        host.awaitTrue("the shared connection") { host.rows(carousel, list) == listOf("Grace Hopper | Rear Admiral, US Navy") }

        (list.getChildAt(0) as android.view.ViewGroup).getChildAt(0).performClick()
        // Robolectric's shadow records the next started intent, so the test can check where the
        // tap leads without running that screen.
        val opened = shadowOf(carousel).nextStartedActivity
        assertEquals(PeopleCarouselActivity::class.java.name, opened.component!!.className)
    }

    @Test
    fun onesOwnProfileHasNoCommonConnectionsCard() {
        // "user-1" is the seed user, whose first card starts with "Ada Lovelace".
        val carousel = host.start(PeopleCarouselActivity::class.java, host.component.navigator.navigateToUser(host.component.application, "event-1", "user-1", null))
        host.awaitTrue("one's own profile") { carousel.cards().firstOrNull()?.startsWith("Ada Lovelace") == true }
        assertTrue(carousel.cards().toString(), carousel.cards().none { it.startsWith("Common connections") })
    }
}
