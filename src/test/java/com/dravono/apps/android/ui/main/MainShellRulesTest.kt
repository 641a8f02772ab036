/*
 * Tests the main shell's rules without its screens. They cover how selecting a community or event
 * sets the bottom bar mode, which home screen is chosen, and that logout clears the app's
 * selection. They also cover how selection changes are streamed and how the main view model turns
 * unread counts into badge state. Some tests build their own SelectedCommunityOrEventManager;
 * others take the application's component, so they share its access repository and log in or out
 * through it. The badge test polls the main looper until the view model's state matches, because
 * the counts arrive asynchronously.
 */
package com.dravono.apps.android.ui.main

import com.dravono.apps.feature.community.home.HomeTabDecision
import com.dravono.apps.feature.community.home.HomeTabDecisionMakerViewModel
import com.valsafen.android.internal.community.NavigationBarMode
import com.valsafen.android.internal.community.NavigationBarModeChange
import com.valsafen.android.internal.community.SelectedCommunityOrEventManager
import com.valsafen.android.internal.community.SelectedCommunityOrEventManager.Selection
import android.os.Looper
import com.dravono.apps.android.DravonoApp
import com.dravono.apps.data.model.SelfUser
import com.valsafen.android.internal.component.AppComponent
import com.valsafen.android.internal.main.MainState
import com.valsafen.android.internal.main.MainViewModel
import com.valsafen.android.internal.main.TermsAndConditionsSource
import com.valsafen.android.internal.main.UnreadCountsSource
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The shell's rules: the bar mode, the home decision. */
@RunWith(RobolectricTestRunner::class)
class MainShellRulesTest {

    @Test
    fun theBarModeIsTheDetailsModeWhileACommunityOrAnEventIsSelected() {
        val manager = SelectedCommunityOrEventManager()
        val changes = mutableListOf<NavigationBarMode>()
        // observeForever needs no lifecycle owner, so the observer stays attached for the whole
        // test. It records only the mode carried by each published change.
        manager.navigationBarModeChanges.observeForever { change: NavigationBarModeChange -> changes += change.mode }
        // A new manager starts in list mode before any call.
        assertEquals(NavigationBarMode.CommunityList, manager.navigationBarMode)

        manager.g("community-1")
        assertEquals(NavigationBarMode.CommunityDetails, manager.navigationBarMode)
        manager.h("event-1")
        manager.g(null)
        assertEquals("the event alone keeps the details bar", NavigationBarMode.CommunityDetails, manager.navigationBarMode)
        manager.h(null)
        // The mode returns to list only after both calls have been given null. After that, the
        // list of recorded changes shows that intermediate calls which keep the same mode publish
        // nothing.
        assertEquals(NavigationBarMode.CommunityList, manager.navigationBarMode)
        // Only switches are published, not every selection.
        assertEquals(listOf(NavigationBarMode.CommunityDetails, NavigationBarMode.CommunityList), changes)
    }

    @Test
    fun theHomeDecisionPrefersTheEventThenTheCommunityThenTheList() {
        // The constructor order is Selection(community, event). An event wins and carries the
        // community id along, even a null one. A community alone gives the community screen, and
        // neither gives the list.
        assertEquals(HomeTabDecision.CommunityList, HomeTabDecisionMakerViewModel.decide(Selection(null, null)))
        assertEquals(HomeTabDecision.Community("c"), HomeTabDecisionMakerViewModel.decide(Selection("c", null)))
        assertEquals(HomeTabDecision.Event("e", "c"), HomeTabDecisionMakerViewModel.decide(Selection("c", "e")))
        assertEquals(HomeTabDecision.Event("e", null), HomeTabDecisionMakerViewModel.decide(Selection(null, "e")))
    }

    @Test
    fun theSelectionIsTheSignedInUsersAndEndsWithTheSession() {
        // This is the component the running app uses, so the manager is shared application state
        // rather than a fresh instance.
        val component = (RuntimeEnvironment.getApplication() as DravonoApp).S1() as AppComponent
        val manager = component.selectedCommunityOrEventManager
        component.accessRepository.onLoggedIn("token", SelfUser("user-1"))
        manager.selectCommunity("community-1")
        manager.selectEvent("event-1")
        // Logging out through the repository must reset both ids and the bar mode, with no call on
        // the manager itself.
        component.accessRepository.logout()
        assertEquals(Selection(null, null), Selection(manager.selectedCommunityId, manager.selectedEventId))
        assertEquals(NavigationBarMode.CommunityList, manager.navigationBarMode)
    }

    @Test
    fun selectionChangesReportTheCurrentSelectionThenEachChange() {
        val manager = SelectedCommunityOrEventManager()
        val seen = mutableListOf<Selection>()
        // The subscriber first gets the current selection. Five sources of emissions (the initial
        // one plus four calls) give four entries, because selecting "c" a second time is not
        // reported. clear() resets both ids in a single emission.
        manager.selectionChanges().subscribe { seen += it }
        manager.selectCommunity("c")
        manager.selectCommunity("c")
        manager.selectEvent("e")
        manager.clear()
        assertEquals(
            listOf(Selection(null, null), Selection("c", null), Selection("c", "e"), Selection(null, null)),
            seen,
        )
    }

    private class Counts(var notifications: Int, var chat: Int) : UnreadCountsSource {
        /**
         * fromCallable reads the field when the Single is subscribed, so changing notifications or
         * chat later changes what the next request returns.
         */
        override fun unreadNotificationCount(): Single<Int> = Single.fromCallable { notifications }
        override fun unreadChatCount(): Single<Int> = Single.fromCallable { chat }
    }

    /**
     * Polls up to 60 times, each time running the main looper's queued work, then sleeping 20 ms,
     * which is at least 1.2 s in all. hasState guards against reading state before the first one
     * is set. If nothing ever matches, the final assert reports the last state.
     */
    private fun awaitState(viewModel: MainViewModel, expected: MainState) {
        repeat(60) {
            shadowOf(Looper.getMainLooper()).idle()
            if (viewModel.hasState && viewModel.state == expected) return
            Thread.sleep(20)
        }
        assertEquals(expected, viewModel.state)
    }

    @Test
    fun badgeCountsAreTheStoreCountsNeverBelowZeroAndNoneForGuests() {
        val component = (RuntimeEnvironment.getApplication() as DravonoApp).S1() as AppComponent
        val terms = object : TermsAndConditionsSource {
            override fun mustAcceptTermsAndConditions(): Single<Boolean> = Single.just(false)
        }
        // chat is negative on purpose: a signed-in user's state must show it as 0.
        val counts = Counts(notifications = 4, chat = -2)

        // A guest gets no counts.
        component.accessRepository.continueAsGuest()
        // Created while the session is a guest, so even with counts of 4 and -2 available, the
        // state stays at zero.
        val guestModel = MainViewModel(component.screenDependencies, counts, terms).apply { startObserving() }
        guestModel.onActivityCreated()
        awaitState(guestModel, MainState(0, 0))

        component.accessRepository.onLoggedIn("token", SelfUser("user-1"))
        val viewModel = MainViewModel(component.screenDependencies, counts, terms).apply { startObserving() }
        viewModel.onActivityCreated()
        // The notification count passes through unchanged (4), while the chat count of -2 becomes
        // 0.
        awaitState(viewModel, MainState(notificationCount = 4, chatCount = 0))

        // Leaving the tracked screens asks again, one count each.
        counts.notifications = 1
        counts.chat = 7
        // With the store now at 1 and 7, leaving the secondary screen refreshes only chat (4, 7).
        // Leaving the primary screen then refreshes only notifications (1, 7).
        viewModel.onNavigateUpFromSecondary()
        awaitState(viewModel, MainState(notificationCount = 4, chatCount = 7))
        viewModel.onNavigateUpFromPrimary()
        awaitState(viewModel, MainState(notificationCount = 1, chatCount = 7))
    }
}
