/*
 * Lists the exhibitors linked to one id, taken from the arguments built by args. The ViewModel is
 * set up with that id and, in an event context, the event id. The adapter reports row taps and
 * bookmark taps back to this fragment. A row tap opens a carousel over the listed rows in the same
 * carousel context; a bookmark tap goes to the ViewModel.
 */
package com.dravono.apps.feature.exhibitors.linked

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.dravono.apps.feature.exhibitors.ExhibitorFragmentFactory
import com.dravono.apps.feature.exhibitors.ExhibitorsCarouselFragment
import com.dravono.apps.feature.exhibitors.R
import com.dravono.apps.feature.exhibitors.details.ExhibitorCarouselContext
import com.dravono.apps.feature.exhibitors.list.ExhibitorsAdapter
import com.valsafen.android.internal.h40.a
import com.valsafen.android.internal.h40.m
import dagger.hilt.android.AndroidEntryPoint

/**
 * The exhibitors linked to an exhibitor (or another entity) in the exhibitor directory's rows, opened
 * by the "see more" of the exhibitor page's linked-exhibitors section; a row opens the exhibitor.
 */
@AndroidEntryPoint
class LinkedExhibitorsListFragment :
    Hilt_LinkedExhibitorsListFragment<m, com.valsafen.android.internal.aa0.a<m>, LinkedExhibitorsListViewModel>(),
    ExhibitorsAdapter.Listener {

    override val adapter = ExhibitorsAdapter(this)

    /**
     * Requires the arguments written by args. The context is passed on to the carousels opened
     * from this list.
     */
    private val carouselContext: ExhibitorCarouselContext by lazy {
        requireNotNull(BundleCompat.getParcelable(requireArguments(), ARG_CONTEXT, ExhibitorCarouselContext::class.java))
    }

    override fun createViewModel(): LinkedExhibitorsListViewModel =
        ViewModelProvider(this)[LinkedExhibitorsListViewModel::class.java].also {
            // setUp runs on every creation. The event id is null in a community context, and a
            // missing linked id throws.
            it.setUp((carouselContext as? ExhibitorCarouselContext.Event)?.id, requireNotNull(requireArguments().getString(ARG_LINKED_ID)))
        }

    override fun onExhibitorClicked(exhibitor: a, allExhibitors: List<a>, index: Int) {
        // The carousel covers every row the adapter passed and starts at the tapped one.
        val factory = ExhibitorFragmentFactory.newFactory(carouselContext, allExhibitors.map { it.t() }, index)
        findNavController().navigate(R.id.openExhibitors, ExhibitorsCarouselFragment.args(factory))
    }

    /**
     * The ViewModel changes the bookmark and then reloads the whole list.
     */
    override fun onExhibitorBookmarkClicked(exhibitor: a) = viewModel.toggleBookmark(exhibitor)

    companion object {
        private const val ARG_CONTEXT = "context"
        private const val ARG_LINKED_ID = "linkedId"

        /** The arguments of the exhibitors linked to [linkedId], opened in [context]. */
        fun args(context: ExhibitorCarouselContext, linkedId: String) = Bundle().apply {
            putParcelable(ARG_CONTEXT, context)
            putString(ARG_LINKED_ID, linkedId)
        }
    }
}
