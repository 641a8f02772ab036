package com.dravono.apps.feature.people.connection

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.dravono.apps.android.R
import com.dravono.apps.feature.items.CatalogHost
import com.dravono.apps.feature.people.PeopleCarouselActivity
import com.dravono.apps.feature.people.PeopleCarouselActions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The connections the seed user shares with Alan, reached through the people carousel's common
 * connections action (its person page's "see all" does not navigate yet).
 */
@RunWith(RobolectricTestRunner::class)
class CommonConnectionsTest {
    private val host = CatalogHost()

    @After
    fun tearDown() = host.close()

    @Test
    fun theCarouselsActionListsThePeopleBothKnowAndATapOpensThemInTheCarousel() {
        val carousel = host.start(PeopleCarouselActivity::class.java, PeopleCarouselActivity.createUserIdIntent(host.component.application, "user-2"))
        val navHost = carousel.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val action = PeopleCarouselActions.commonConnections("user-2")
        navHost.navController.navigate(action.d(), action.c())
        host.awaitTrue("the common connections screen") { navHost.childFragmentManager.fragments.lastOrNull() is CommonConnectionsFragment }
        val list = navHost.childFragmentManager.fragments.last().requireView().requireViewById<RecyclerView>(R.id.recyclerView)
        host.awaitTrue("the shared connection") { host.rows(carousel, list) == listOf("Grace Hopper | Rear Admiral, US Navy") }

        (list.getChildAt(0) as android.view.ViewGroup).getChildAt(0).performClick()
        val opened = shadowOf(carousel).nextStartedActivity
        assertEquals(PeopleCarouselActivity::class.java.name, opened.component!!.className)
    }
}
