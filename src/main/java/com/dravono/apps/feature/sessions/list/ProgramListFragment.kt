package com.dravono.apps.feature.sessions.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.base.filter.FilterCommunicator
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment
import com.dravono.apps.feature.sessions.details.ProgramCarouselActivity
import com.valsafen.android.internal.program.ui.Program
import com.valsafen.android.internal.program.ui.ProgramListItem
import com.valsafen.android.internal.programlist.ProgramListState
import dagger.hilt.android.AndroidEntryPoint
import java.time.ZonedDateTime

/**
 * One page of the program: the sessions of a day, a track or a title, as the filters and the
 * search of the host screen narrow them. A session is bookmarked from its row.
 */
@AndroidEntryPoint
class ProgramListFragment :
    Hilt_ProgramListFragment<ProgramListItem, ProgramListState, ProgramListViewModel>(),
    ProgramListAdapter.Callbacks,
    com.valsafen.android.internal.p60.o {

    lateinit var filterCommunicator: FilterCommunicator

    lateinit var programViewModelFactory: ProgramListViewModel.Factory

    val viewId: String get() = requireArguments().getString(ProgramListArgs.KEY_VIEW_ID).orEmpty()

    val contentContext: ContentContext
        get() = RequireParcelableReader(requireArguments(), ProgramListArgs.KEY_CONTENT_CONTEXT) as ContentContext

    val label: String get() = requireArguments().getString(ProgramListArgs.KEY_LABEL).orEmpty()

    val color: Int get() = requireArguments().getInt(ProgramListArgs.KEY_COLOR)

    /** The day of this page; today when the page is not a day. */
    val date: ZonedDateTime
        get() = RequireZonedDateTimeReader(requireArguments(), KEY_DATE) as? ZonedDateTime ?: ZonedDateTime.now()

    /** The day, track or title of this page; null for the whole program. */
    val item: com.valsafen.android.internal.viewmode.ProgramListItem?
        get() = requireArguments().getSerializable(KEY_ITEM) as? com.valsafen.android.internal.viewmode.ProgramListItem

    override val adapter = ProgramListAdapter(this)

    override fun createViewModel(): ProgramListViewModel =
        ViewModelProvider(this, ProgramListViewModelFactory(this, arguments, this))[ProgramListViewModel::class.java]
            .also { it.attachFilterCommunicator(filterCommunicator) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.sessionEvents.observe(viewLifecycleOwner, ::eventHandler)
    }

    fun eventHandler(event: SessionListEvent) {
        when (event) {
            is SessionListEvent.OpenSessionConflictBottomSheet ->
                TimeConflictBottomSheetFragment.newSessionConflict(event.eventId, event.sessionId)
                    .show(childFragmentManager, TimeConflictBottomSheetFragment::class.java.simpleName)
            is SessionListEvent.AdOpenEvent -> linkHandler.a(requireContext(), event.bannerEvent.url)
        }
    }

    override fun renderState(state: ProgramListState) {
        super.renderState(state)
        state.programScrollPosition?.let { recyclerView.scrollToPosition(it) }
        state.errorMessage?.takeIf { state.programs.isNotEmpty() }?.let(::showError)
    }

    override fun onBookmarkToggled(program: Program) = viewModel.toggleBookmark(program)

    /** A session opens in the session carousel, which swipes through the sessions of this page. */
    override fun onProgramClick(program: Program) {
        val programs = state.programs.filterIsInstance<Program>()
        startActivity(ProgramCarouselActivity.forPrograms(requireContext(), programs, programs.indexOf(program)))
    }

    /** The conflict sheet may have changed the agenda: the page is loaded again. */
    override fun e2(event: com.valsafen.android.internal.p60.ConflictEvent) = viewModel.refresh()

    companion object {
        private const val KEY_DATE = "date"
        private const val KEY_ITEM = "item"

        fun newInstance(
            viewId: String,
            contentContext: ContentContext,
            date: ZonedDateTime,
            item: com.valsafen.android.internal.viewmode.ProgramListItem,
        ) = ProgramListFragment().apply {
            arguments = Bundle().apply {
                putString(ProgramListArgs.KEY_VIEW_ID, viewId)
                putParcelable(ProgramListArgs.KEY_CONTENT_CONTEXT, contentContext)
                putSerializable(KEY_DATE, date)
                putSerializable(KEY_ITEM, item)
            }
        }
    }
}
