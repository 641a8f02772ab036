package com.dravono.apps.feature.sessions.linked

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment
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
    ProgramListAdapter.Callbacks,
    com.valsafen.android.internal.p60.o {

    override val adapter = ProgramListAdapter(this)

    override fun createViewModel(): LinkedProgramListViewModel =
        ViewModelProvider(this)[LinkedProgramListViewModel::class.java].also {
            it.setUp(requireNotNull(requireArguments().getString(ARG_EVENT_ID)), requireNotNull(requireArguments().getString(ARG_LINKED_ID)))
        }

    override fun onBookmarkToggled(program: Program) = viewModel.toggleBookmark(program)

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.timeConflicts.observe(viewLifecycleOwner) { conflict ->
            TimeConflictBottomSheetFragment.newSessionConflict(conflict.eventId, conflict.program.id).show(childFragmentManager, null)
        }
    }

    /** The conflict sheet may have changed the agenda: the list is loaded again. */
    override fun e2(event: com.valsafen.android.internal.p60.ConflictEvent) = viewModel.refresh()

    override fun onProgramClick(program: Program) {
        val programs = state.items.filterIsInstance<Program>()
        startActivity(ProgramCarouselActivity.forPrograms(requireContext(), programs, programs.indexOf(program)))
    }

    companion object {
        private const val ARG_EVENT_ID = "eventId"
        private const val ARG_LINKED_ID = "linkedId"

        /** The sessions of [eventId] linked to [linkedId]. */
        fun newInstance(eventId: String, linkedId: String) = LinkedProgramListFragment().apply {
            arguments = args(eventId, linkedId)
        }

        /** The arguments of the list of the sessions of [eventId] linked to [linkedId], as a destination takes them. */
        fun args(eventId: String, linkedId: String) = Bundle().apply {
            putString(ARG_EVENT_ID, eventId)
            putString(ARG_LINKED_ID, linkedId)
        }
    }
}
