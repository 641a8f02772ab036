package com.dravono.apps.android.ui.main

import com.dravono.apps.feature.community.home.HomeTabDecision
import com.dravono.apps.feature.community.home.HomeTabDecisionMakerViewModel
import com.valsafen.android.internal.community.NavigationBarMode
import com.valsafen.android.internal.community.NavigationBarModeChange
import com.valsafen.android.internal.community.SelectedCommunityOrEventManager
import com.valsafen.android.internal.community.SelectedCommunityOrEventManager.Selection
import org.junit.Assert.assertEquals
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
        manager.navigationBarModeChanges.observeForever { change: NavigationBarModeChange -> changes += change.mode }
        assertEquals(NavigationBarMode.CommunityList, manager.navigationBarMode)

        manager.g("community-1")
        assertEquals(NavigationBarMode.CommunityDetails, manager.navigationBarMode)
        manager.h("event-1")
        manager.g(null)
        assertEquals("the event alone keeps the details bar", NavigationBarMode.CommunityDetails, manager.navigationBarMode)
        manager.h(null)
        assertEquals(NavigationBarMode.CommunityList, manager.navigationBarMode)
        // Only switches are published, not every selection.
        assertEquals(listOf(NavigationBarMode.CommunityDetails, NavigationBarMode.CommunityList), changes)
    }

    @Test
    fun theHomeDecisionPrefersTheEventThenTheCommunityThenTheList() {
        assertEquals(HomeTabDecision.CommunityList, HomeTabDecisionMakerViewModel.decide(Selection(null, null)))
        assertEquals(HomeTabDecision.Community("c"), HomeTabDecisionMakerViewModel.decide(Selection("c", null)))
        assertEquals(HomeTabDecision.Event("e", "c"), HomeTabDecisionMakerViewModel.decide(Selection("c", "e")))
        assertEquals(HomeTabDecision.Event("e", null), HomeTabDecisionMakerViewModel.decide(Selection(null, "e")))
    }

    @Test
    fun selectionChangesReportTheCurrentSelectionThenEachChange() {
        val manager = SelectedCommunityOrEventManager()
        val seen = mutableListOf<Selection>()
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
}
