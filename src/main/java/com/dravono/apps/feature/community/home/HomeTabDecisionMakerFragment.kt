package com.dravono.apps.feature.community.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.android.R
import com.dravono.apps.feature.community.details.CommunityFragment
import com.dravono.apps.feature.community.list.CommunityListFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The home tab's root: shows the selected community, the selected event or the community list, as
 * its view model decides, in a child fragment carrying the ids it needs.
 */
@AndroidEntryPoint
class HomeTabDecisionMakerFragment :
    Hilt_HomeTabDecisionMakerFragment<HomeTabDecision, HomeTabDecisionMakerViewModel>() {

    companion object {
        const val TAG_COMMUNITY_LIST = "communityList"
        const val TAG_COMMUNITY = "community"
        const val TAG_EVENT = "event"
        const val ARG_COMMUNITY_ID = "communityId"
        const val ARG_EVENT_ID = "eventId"
    }

    override fun createViewModel() =
        ViewModelProvider(this).get(HomeTabDecisionMakerViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home_tab_decision_maker, container, false)

    /** The fragment now shown for the decision, null before the first one. */
    val shownFragment: Fragment?
        get() = childFragmentManager.findFragmentById(R.id.homeTabContainer)

    override fun renderState(state: HomeTabDecision) {
        val (tag, arguments) = when (state) {
            HomeTabDecision.CommunityList -> TAG_COMMUNITY_LIST to Bundle()
            is HomeTabDecision.Community -> TAG_COMMUNITY to bundleOf(ARG_COMMUNITY_ID to state.communityId)
            is HomeTabDecision.Event -> TAG_EVENT to bundleOf(ARG_EVENT_ID to state.eventId, ARG_COMMUNITY_ID to state.communityId)
        }
        // The same decision again (e.g. after the view is re-created) keeps the shown screen.
        val shown = shownFragment
        if (shown != null && shown.tag == tag && sameArguments(shown.arguments, arguments)) return
        childFragmentManager.beginTransaction()
            .replace(R.id.homeTabContainer, screenFor(state).apply { this.arguments = arguments }, tag)
            .commit()
    }

    private fun screenFor(state: HomeTabDecision): Fragment = when (state) {
        HomeTabDecision.CommunityList -> CommunityListFragment()
        is HomeTabDecision.Community -> CommunityFragment()
        is HomeTabDecision.Event -> com.dravono.apps.feature.community.event.details.EventFragment()
    }

    private fun sameArguments(shown: Bundle?, wanted: Bundle): Boolean {
        val keys = (shown?.keySet().orEmpty()) + wanted.keySet()
        return keys.all { shown?.get(it) == wanted.get(it) }
    }
}
