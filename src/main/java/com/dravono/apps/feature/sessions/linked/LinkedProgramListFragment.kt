package com.dravono.apps.feature.sessions.linked

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity
import com.dravono.apps.feature.sessions.list.ProgramListAdapter
import com.valsafen.android.internal.i50.i
import com.valsafen.android.internal.program.ui.Program
import com.valsafen.android.internal.program.ui.ProgramListItem
import dagger.hilt.android.AndroidEntryPoint

/**
 * The sessions of an event linked to an exhibitor, a person (the sessions they speak at) or
 * another session, in the program list's rows. A session opens in the session carousel, which
 * swipes through the listed sessions.
 */
@AndroidEntryPoint
class LinkedProgramListFragment :
    Hilt_LinkedProgramListFragment<ProgramListItem, i<ProgramListItem>, LinkedProgramListViewModel>(),
    ProgramListAdapter.Callbacks {

    override val adapter = ProgramListAdapter(this)

    override fun createViewModel(): LinkedProgramListViewModel =
        ViewModelProvider(this)[LinkedProgramListViewModel::class.java].also {
            it.setUp(requireNotNull(requireArguments().getString(ARG_EVENT_ID)), requireNotNull(requireArguments().getString(ARG_LINKED_ID)))
        }

    override fun onBookmarkToggled(program: Program) = viewModel.toggleBookmark(program)

    override fun onProgramClick(program: Program) {
        val programs = state.items.filterIsInstance<Program>()
        startActivity(ProgramCarouselActivity.forPrograms(requireContext(), programs, programs.indexOf(program)))
    }

    companion object {
        private const val ARG_EVENT_ID = "eventId"
        private const val ARG_LINKED_ID = "linkedId"

        /** The sessions of [eventId] linked to [linkedId]. */
        fun newInstance(eventId: String, linkedId: String) = LinkedProgramListFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_EVENT_ID, eventId)
                putString(ARG_LINKED_ID, linkedId)
            }
        }
    }
}
