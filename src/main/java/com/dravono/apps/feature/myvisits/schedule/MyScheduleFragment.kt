/*
 * Displays the user's schedule as a list, using MyScheduleAdapter both as the list adapter and as
 * the source of click callbacks. Each click is passed to MyScheduleViewModel. The ViewModel
 * answers through its scheduleEvents LiveData, which onViewCreated observes and
 * handleMyScheduleEvent turns into an activity start or a conflict bottom sheet. The ViewModel is
 * built from the ContentContext that newInstance stores in the arguments, so that argument must be
 * set before createViewModel runs. Schedule events arriving through ScheduleEventListener become
 * removal requests.
 */
package com.dravono.apps.feature.myvisits.schedule

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.common.createViewModelFactory
import com.dravono.apps.core.common.requireParcelable
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment
import com.dravono.apps.feature.myvisits.R
import com.valsafen.android.internal.decoration.ProductListDecorator
import com.valsafen.android.internal.events.MeetingEvent
import com.valsafen.android.internal.events.NoScheduleEvent
import com.valsafen.android.internal.events.ScheduleEvent
import com.valsafen.android.internal.events.ScheduleEventListener
import com.valsafen.android.internal.events.SessionEvent
import com.valsafen.android.internal.list.ListViewModelBase
import com.valsafen.android.internal.myvisits.IntentFactory
import com.valsafen.android.internal.program.Session
import com.valsafen.android.internal.program.SessionWithConflictStatus
import com.valsafen.android.internal.schedule.ScheduleListItem
import com.valsafen.android.internal.utils.ContextUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MyScheduleFragment : Hilt_MyScheduleFragment<ScheduleListItem, ListViewModelBase<ScheduleListItem>, MyScheduleViewModel>(), MyScheduleAdapter.Listener, ScheduleEventListener,
    com.valsafen.android.internal.p60.o {

    @Inject
    lateinit var navigator: IntentFactory

    @Inject
    lateinit var myScheduleViewModelFactory: MyScheduleViewModel.Factory

    /**
     * Created with the fragment itself as its listener. The adapter property returns this same
     * instance, and onViewCreated also hands it to ProductListDecorator.
     */
    private val eventHandler = MyScheduleAdapter(this)

    /**
     * Read lazily on first use, which is in createViewModel. requireArguments fails if no
     * arguments were set, so the fragment depends on the bundle written by createArguments.
     */
    private val contentContext: ContentContext by lazy {
        requireArguments().requireParcelable(CONTENT_CONTEXT_KEY)
    }

    override fun createViewModel(): MyScheduleViewModel {
        // ViewModelProvider returns a ViewModel already stored for this fragment, so
        // createSchedule runs only when none exists yet, for example not again after a
        // configuration change.
        val handlerFactory = createViewModelFactory { myScheduleViewModelFactory.createSchedule(contentContext) }
        return ViewModelProvider(this, handlerFactory).get(MyScheduleViewModel::class.java)
    }

    protected override val adapter: MyScheduleAdapter
        get() = eventHandler

    private fun handleMyScheduleEvent(event: MyScheduleEvents) {
        when (event) {
            is MyScheduleEvents.OpenMeetingDetails -> {
                // The navigator takes eventId before meetingId, which is the reverse of their
                // order in the event class. The last argument is passed as null.
                startActivity(navigator.createMeetingActivityIntent(requireContext(), event.eventId, event.meetingId, null))
            }
            is MyScheduleEvents.OpenSessionDetails -> {
                startActivity(navigator.createProgramActivityIntent(requireContext(), event.program))
            }
            is MyScheduleEvents.OpenTimeConflictBottomSheet -> {
                showTimeConflictSheet(event.context)
            }
        }
    }

    private fun showTimeConflictSheet(context: TimeConflict) {
        // The when is used as an expression, so it must cover every TimeConflict case. A new case
        // will not compile until it is handled here.
        val fragment: DialogFragment = when (context) {
            is TimeConflict.Session -> {
                TimeConflictBottomSheetFragment.newSessionConflict(
                    eventId = context.eventId,
                    sessionId = context.sessionId,
                    showActionButton = context.showActionButton
                )
            }
            is TimeConflict.Meeting -> {
                // Meeting conflicts pass their own flag through, like session conflicts.
                TimeConflictBottomSheetFragment.newMeetingConflict(
                    eventId = context.eventId,
                    meetingId = context.meetingId,
                    showActionButton = context.showActionButton
                )
            }
        }
        // The sheet is attached to the child fragment manager, so it follows this fragment's
        // lifecycle. Because the tag is null, it cannot be looked up by tag later.
        fragment.show(getChildFragmentManager(), null as String?)
    }

    /** The conflict sheet may have changed the schedule: it is loaded again. */
    override fun e2(event: com.valsafen.android.internal.p60.ConflictEvent) = viewModel.refresh()

    override fun onSessionConflictClick(sessionWithConflictStatus: SessionWithConflictStatus) {
        viewModel.onSessionConflictClicked(sessionWithConflictStatus)
    }

    override fun onProgramClick(program: Session) {
        viewModel.onProgramClicked(program)
    }

    override fun onSessionClick(session: Session) {
        viewModel.onSessionClicked(session)
    }

    /**
     * This calls the listener interface's default implementation rather than the ViewModel, unlike
     * the other callbacks.
     */
    override fun onSessionDetailsClick(session: Session) {
        super<MyScheduleAdapter.Listener>.onSessionDetailsClick(session)
    }

    override fun onMeetingClick(meetingId: String) {
        viewModel.onMeetingClicked(meetingId)
    }

    /**
     * Routed to the same ViewModel call as onMeetingClick.
     */
    override fun onMeetingInfoClick(meetingId: String) {
        viewModel.onMeetingClicked(meetingId)
    }

    override fun onMeetingConflictClick(meetingId: String, showConflictWithActionButtons: Boolean) {
        viewModel.onMeetingConflictShown(meetingId, showConflictWithActionButtons)
    }

    override fun onMeetingDeleteClick(meetingId: String) {
        viewModel.onMeetingDeleted(meetingId)
    }

    /**
     * The action button is handled as a removal request, the same call that onScheduleEvent makes
     * for a MeetingEvent.
     */
    override fun onMeetingActionClick(meetingId: String) {
        viewModel.onMeetingRemoveRequested(meetingId)
    }

    override fun onShowPastItemsChanged(enablePastItems: Boolean) {
        viewModel.setPastItemsEnabled(enablePastItems)
    }

    /**
     * Checks run in order. NoScheduleEvent is matched by equality and does nothing, and any other
     * event type is ignored.
     */
    override fun onScheduleEvent(event: ScheduleEvent) {
        if (event is MeetingEvent) {
            viewModel.onMeetingRemoveRequested(event.meetingId)
        } else if (event is SessionEvent) {
            viewModel.onSessionRemoveRequested(event.session)
        } else if (event == NoScheduleEvent) {
            Unit
        }
    }

    /**
     * These resource ids are supplied to the base class for its error and empty states.
     */
    override val errorMessageRes: Int = R.string.my_schedule_error_message

    override val errorTitleRes: Int = R.string.my_schedule_error_title

    override val animationRes: Int = R.string.my_schedule_empty_animation

    override val emptyMessageRes: Int = R.string.my_schedule_empty_message

    override val emptyTitleRes: Int = R.string.my_schedule_empty_title

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()

        val containerView = view
        // Runs after super.onViewCreated, so the view set up by the base class already exists.
        containerView.setBackgroundColor(ContextUtils.getColor(context, R.color.my_schedule_background))

        recyclerView.addItemDecoration(ProductListDecorator(adapter))

        // Observing with viewLifecycleOwner ends the observation when the view is destroyed. A
        // recreated view then registers one fresh observer instead of stacking duplicates.
        viewModel.scheduleEvents.observe(viewLifecycleOwner, ::handleMyScheduleEvent)
    }

    companion object {
        /**
         * The same key is written by createArguments and read by the contentContext delegate.
         */
        private const val CONTENT_CONTEXT_KEY: String = "KEY_CONTENT_CONTEXT"

        /**
         * This is the only code shown that sets the ContentContext argument that createViewModel
         * needs.
         */
        fun newInstance(contentContext: ContentContext): MyScheduleFragment {
            val fragment = MyScheduleFragment()
            fragment.setArguments(createArguments(contentContext))
            return fragment
        }

        private fun createArguments(contentContext: ContentContext): Bundle {
            val args = Bundle()
            args.putParcelable(CONTENT_CONTEXT_KEY, contentContext)
            return args
        }
    }
}
