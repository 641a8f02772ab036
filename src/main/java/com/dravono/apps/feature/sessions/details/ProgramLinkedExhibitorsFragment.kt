/*
 * Lists the exhibitors linked to one session, using the exhibitor directory's adapter, with this
 * fragment as the row listener. The event and session ids come from the arguments written by
 * newInstance and are passed to the view model when it is created. A row tap opens the exhibitors'
 * pages for the whole list at the tapped index, and a bookmark tap goes to the view model.
 */
package com.dravono.apps.feature.sessions.details

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.feature.exhibitors.linked.LinkedExhibitorsListViewModel
import com.dravono.apps.feature.exhibitors.list.ExhibitorsAdapter
import com.valsafen.android.internal.exhibitors.Exhibitor
import com.valsafen.android.internal.h40.a
import com.valsafen.android.internal.h40.m
import com.valsafen.android.internal.navigation.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The exhibitors linked to a session in the exhibitor directory's rows; a row opens the exhibitors'
 * pages on it, its box bookmarks the exhibitor.
 */
@AndroidEntryPoint
class ProgramLinkedExhibitorsFragment :
    Hilt_ProgramLinkedExhibitorsFragment<m, com.valsafen.android.internal.aa0.a<m>, LinkedExhibitorsListViewModel>(),
    ExhibitorsAdapter.Listener {

    @Inject
    lateinit var navigator: Navigator

    /**
     * The adapter reports row taps and bookmark taps back to this fragment through
     * ExhibitorsAdapter.Listener.
     */
    override val adapter = ExhibitorsAdapter(this)

    override fun createViewModel(): LinkedExhibitorsListViewModel =
        ViewModelProvider(this)[LinkedExhibitorsListViewModel::class.java].also {
            // The session id must be in the arguments or requireNotNull throws; the event id is
            // passed on even when it is null.
            it.setUp(requireArguments().getString(ARG_EVENT_ID), requireNotNull(requireArguments().getString(ARG_SESSION_ID)))
        }

    override fun onExhibitorClicked(exhibitor: a, allExhibitors: List<a>, index: Int) {
        // The whole list is mapped to Exhibitor objects that each carry the event id, and index
        // tells the pages which one to open first.
        startActivity(navigator.exhibitorsIntent(requireContext(), allExhibitors.map { Exhibitor(it.id, it.name, it.booth, eventId = requireArguments().getString(ARG_EVENT_ID)) }, index))
    }

    /**
     * Bookmarking is a toggle, so a second tap on the same exhibitor reverses the first.
     */
    override fun onExhibitorBookmarkClicked(exhibitor: a) = viewModel.toggleBookmark(exhibitor)

    companion object {
        private const val ARG_EVENT_ID = "eventId"
        private const val ARG_SESSION_ID = "sessionId"

        /** The exhibitors linked to [sessionId] of [eventId]. */
        fun newInstance(eventId: String, sessionId: String) = ProgramLinkedExhibitorsFragment().apply {
            // These two keys are the ones createViewModel and onExhibitorClicked read back from
            // the arguments.
            arguments = Bundle().apply {
                putString(ARG_EVENT_ID, eventId)
                putString(ARG_SESSION_ID, sessionId)
            }
        }
    }
}
