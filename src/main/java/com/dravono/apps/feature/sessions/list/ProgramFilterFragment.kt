package com.dravono.apps.feature.sessions.list

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.valsafen.android.internal.e70.r
import com.valsafen.android.internal.injection.f0
import com.valsafen.android.internal.programlist.m
import dagger.hilt.android.AndroidEntryPoint

/**
 * The program of a view: the filter sheet, with its search, over the program's pages (a tab and a
 * list of the sessions for each day, or one page when the program has no days). Its view model
 * gives the sheet the filters the program offers, the count of the sessions they leave, and the pages.
 */
@AndroidEntryPoint
class ProgramFilterFragment : Hilt_ProgramFilterFragment<m, ProgramFilterViewModel>() {

    private val args by lazy { ProgramListArgs.fromBundle(requireArguments()) }

    private var pagerAdapter: ProgramViewPagerAdapter? = null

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
    }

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
        super.onViewCreated(view, savedInstanceState)
        applyBackgroundColor(args.color)
    }

    override fun onDestroyView() {
        pagerAdapter = null
        super.onDestroyView()
    }
}
