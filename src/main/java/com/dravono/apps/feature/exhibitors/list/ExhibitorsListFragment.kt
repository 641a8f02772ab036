/*
 * Shows the exhibitor list of one community or event view, reading its context and view id from
 * the arguments set by newInstance. The ViewModel is set up with these and with
 * filterCommunicator. Its exhibitorEvents open banner links through an ACTION_VIEW intent. A row
 * tap opens a carousel over the listed exhibitors, with the list context turned into a carousel
 * context by toCarouselContext.
 */
package com.dravono.apps.feature.exhibitors.list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dravono.apps.core.ui.base.filter.FilterCommunicator
import com.dravono.apps.feature.exhibitors.ExhibitorFragmentFactory
import com.dravono.apps.feature.exhibitors.ExhibitorsCarouselFragment
import com.dravono.apps.feature.exhibitors.R
import com.dravono.apps.feature.exhibitors.details.ExhibitorCarouselContext
import com.valsafen.android.internal.h40.a
import com.valsafen.android.internal.h40.m
import dagger.hilt.android.AndroidEntryPoint

/** The exhibitors of an event or community, below the filter sheet of [ExhibitorsFragment]. */
@AndroidEntryPoint
class ExhibitorsListFragment :
    Hilt_ExhibitorsListFragment<m, com.valsafen.android.internal.aa0.a<m>, ExhibitorsListViewModel>(),
    ExhibitorsAdapter.Listener {

    /**
     * Must be assigned before createViewModel runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var filterCommunicator: FilterCommunicator

    override val adapter = ExhibitorsAdapter(this)

    private val listContext: ExhibitorListContext by lazy {
        requireNotNull(BundleCompat.getParcelable(requireArguments(), ARG_CONTEXT, ExhibitorListContext::class.java))
    }
    private val viewId: String by lazy { requireNotNull(requireArguments().getString(ARG_VIEW_ID)) }

    override fun createViewModel(): ExhibitorsListViewModel =
        ViewModelProvider(this)[ExhibitorsListViewModel::class.java].also { it.setUp(listContext, viewId, filterCommunicator) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observed with the view's lifecycle, so events stop once the view is destroyed.
        viewModel.exhibitorEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ExhibitorsListEvent.ShowBannerAd -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
            }
        }
    }

    override fun onExhibitorClicked(exhibitor: a, allExhibitors: List<a>, index: Int) {
        // The carousel starts at the tapped row's index among all the exhibitor rows the adapter
        // passed.
        val factory = ExhibitorFragmentFactory.newFactory(listContext.toCarouselContext(), allExhibitors.map { it.t() }, index)
        findNavController().navigate(R.id.openExhibitors, ExhibitorsCarouselFragment.args(factory))
    }

    override fun onExhibitorBookmarkClicked(exhibitor: a) {
        // The change goes to the ViewModel; the row's box shows it only when the row is bound
        // again.
        viewModel.toggleBookmarkState(exhibitor)
    }

    companion object {
        /**
         * Same strings as the keys of ExhibitorsFragment, but these are read from the separate
         * bundle that newInstance builds for this fragment.
         */
        private const val ARG_CONTEXT = "listContext"
        private const val ARG_VIEW_ID = "viewId"

        fun newInstance(listContext: ExhibitorListContext, viewId: String) = ExhibitorsListFragment().apply {
            arguments = Bundle().apply {
                putParcelable(ARG_CONTEXT, listContext)
                putString(ARG_VIEW_ID, viewId)
            }
        }
    }
}

/**
 * The when is exhaustive over the sealed class, so a new list context fails to compile until it is
 * mapped here.
 */
private fun ExhibitorListContext.toCarouselContext(): ExhibitorCarouselContext = when (this) {
    is ExhibitorListContext.Community -> ExhibitorCarouselContext.Community(communityId)
    is ExhibitorListContext.Event -> ExhibitorCarouselContext.Event(eventId)
}
