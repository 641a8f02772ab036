package com.dravono.apps.feature.sessions.list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.dravono.apps.feature.myvisits.MyCommunityVisitsActivity
import com.google.android.material.tabs.TabLayout
import com.valsafen.android.internal.e70.r
import com.valsafen.android.internal.injection.f0
import com.valsafen.android.internal.programlist.m
import dagger.hilt.android.AndroidEntryPoint

/**
 * The program of a view: the filter sheet, with its search, over the program's pages (a tab and a
 * list of the sessions for each day, or one page when the program has no days). Its view model
 * gives the sheet the filters the program offers, the count of the sessions they leave, and the pages.
 * Where the view model offers "my visit", its button opens the event's or the community's.
 */
@AndroidEntryPoint
class ProgramFilterFragment : Hilt_ProgramFilterFragment<m, ProgramFilterViewModel>() {

    private val args by lazy { ProgramListArgs.fromBundle(requireArguments()) }

    private var pagerAdapter: ProgramViewPagerAdapter? = null

    private var myVisitButton: Button? = null

    /** The pages take the content's place; each is a list of its own. */
    override fun createContentFragment() = null

    override fun createViewModel(): ProgramFilterViewModel =
        ViewModelProvider(this)[ProgramFilterViewModel::class.java].also {
            it.initialize(
                args.viewId,
                args.contentContext,
                filterCommunicator,
            )
        }

    /**
     * The program's title, once loaded, names the screen when it was opened without a label; the
     * pages, once loaded, fill the pager (a page kept by its id keeps its list).
     */
    override fun renderState(state: m) {
        showTitle()
        pagerAdapter?.takeIf { state.e().isNotEmpty() && it.items != state.e() }?.items = state.e()
        myVisitButton?.isVisible = state.showMyVisitActionState
    }

    private fun open(destination: ScreenDestination) = startActivity(
        when (destination) {
            is ScreenDestination.OpenMyVisitScreen ->
                coreUINavigator.myVisitsIntent(requireContext(), destination.eventId, destination.eventName, destination.selectedTab.name)
            is ScreenDestination.OpenMyCommunityScreen -> MyCommunityVisitsActivity.createIntent(
                requireContext(), destination.communityId, destination.viewName, destination.selectedTab, destination.tabs,
            )
        },
    )

    /** The program's label is the title, set on every resume as the other lists of the event home do. */
    override fun onResume() {
        super.onResume()
        showTitle()
    }

    private fun showTitle() {
        (activity as? f0)?.p(args.label.ifEmpty { viewModel.programTitle })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pages = layoutInflater.inflate(R.layout.program_pages, view.findViewById<ViewGroup>(R.id.content_fragment_container), true)
        val pager = pages.findViewById<ViewPager2>(R.id.programPager)!!
        val adapter = ProgramViewPagerAdapter(
            childFragmentManager,
            lifecycle,
            args.viewId,
            args.contentContext,
        )
        pager.adapter = adapter
        pages.findViewById<TabLayout>(R.id.programTabs)!!.r(pager) { tab, position ->
            tab.customView = adapter.createItemView(requireContext(), position, V1())
        }
        pagerAdapter = adapter
        myVisitButton = pages.findViewById<Button>(R.id.programMyVisitButton)!!.also {
            it.setOnClickListener { viewModel.refreshShortcutButton() }
        }
        super.onViewCreated(view, savedInstanceState)
        viewModel.destinations.observe(viewLifecycleOwner, ::open)
        applyBackgroundColor(args.color)
    }

    override fun onDestroyView() {
        pagerAdapter = null
        myVisitButton = null
        super.onDestroyView()
    }
}
