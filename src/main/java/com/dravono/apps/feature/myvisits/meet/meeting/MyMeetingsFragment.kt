/*
 * Shows the viewer's meeting slots for one event, whose id is read from the arguments that
 * newInstance sets, and loads them once in onCreate. Each time the view model posts a state,
 * renderState rebuilds the list: an optional team row, an optional empty-slots switch, then the
 * view model's rows. The adapter reports taps through the callbacks below, and this fragment
 * forwards them to the view model. The view model answers with one-off actions that open the
 * conflict sheet or a meeting page. The refresh and message views exist only between onViewCreated
 * and onDestroyView, so every use of them goes through a null check.
 */
package com.dravono.apps.feature.myvisits.meet.meeting

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment
import com.dravono.apps.feature.myvisits.R
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.dayheader.MeetingSlot
import com.valsafen.android.internal.dayheader.Header
import com.valsafen.android.internal.dayheader.MyMeetingsViewState
import com.valsafen.android.internal.dayheader.DisplayEmptySlots
import com.valsafen.android.internal.dayheader.z
import com.valsafen.android.internal.meetinglist.LoadingPlaceholder
import com.valsafen.android.internal.myvisits.IntentFactory
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The meetings tab of "my visit": the viewer's meeting slots at one event by day, the meetings
 * booked in them with their answers, and the slots others may book, opened or closed one at a
 * time or a day at a time.
 */
@AndroidEntryPoint
class MyMeetingsFragment : Hilt_MyMeetingsFragment<MyMeetingsViewState, MyMeetingsViewModel>(),
    MyMeetingsRecyclerAdapter.MyMeetingsCallbacks, com.valsafen.android.internal.p60.o {

    @Inject
    lateinit var navigator: IntentFactory

    private val adapter = MyMeetingsRecyclerAdapter(this)
    private var refresh: SwipeRefreshLayout? = null
    private var message: TextView? = null

    /**
     * requireNotNull throws if the fragment was built without the "event_id" argument, so it must
     * be created through newInstance.
     */
    private val eventId: String by lazy { requireNotNull(requireArguments().getString(EVENT_ID)) }

    override fun createViewModel(): MyMeetingsViewModel = ViewModelProvider(this)[MyMeetingsViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes from ViewModelProvider(this), so it outlives the fragment's view;
        // loading here runs once per fragment creation rather than each time the view is rebuilt
        // from the back stack.
        viewModel.reloadForEvent(eventId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_my_meetings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.D(V1())
        val list: RecyclerView = view.findViewById(R.id.meetingsList)!!
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter
        val refresh: SwipeRefreshLayout = view.findViewById(R.id.meetingsRefresh)!!
        refresh.setOnRefreshListener { viewModel.refresh() }
        this.refresh = refresh
        message = view.findViewById(R.id.meetingsMessage)
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so a
        // rebuilt view never handles the same action twice.
        viewModel.actions.observe(viewLifecycleOwner, ::handleAction)
    }

    override fun onDestroyView() {
        // The adapter is a fragment field that outlives the view; clearing it from the
        // RecyclerView unregisters the list, so the adapter does not keep the destroyed view
        // alive.
        view?.findViewById<RecyclerView>(R.id.meetingsList)?.adapter = null
        // From here on renderState's refresh?. and message?. calls do nothing until onViewCreated
        // sets the views again.
        refresh = null
        message = null
        super.onDestroyView()
    }

    override fun applyColoring(coloring: ProductColoring) {
        super.applyColoring(coloring)
        adapter.D(coloring)
    }

    /**
     * Above the slots: the team row of the exhibitor whose team the viewer is in (its meeting count
     * and page), and, once the slots are loaded, the switch that shows or hides the empty ones.
     */
    override fun renderState(state: MyMeetingsViewState) {
        // The list counts as loaded when no loading placeholder row is present, and an empty list
        // also counts as loaded.
        val loaded = state.items.none { it is LoadingPlaceholder }
        // The team row exists only when the state has a logo URL.
        val team = state.logoUrl?.let { z(state.meetingsCount, it) }
        // The switch stays visible when hiding has emptied the list, so it can be turned off
        // again. For example, with no items and hiding on, the switch shows with false; with no
        // items and hiding off, there is no switch.
        val emptySlots = if (loaded && (state.items.isNotEmpty() || viewModel.isHideEmptySlots)) DisplayEmptySlots(!viewModel.isHideEmptySlots) else null
        // The order is team row, then switch, then the state's rows; listOfNotNull drops whichever
        // of the first two is absent.
        adapter.G(listOfNotNull(team, emptySlots) + state.items)
        refresh?.isRefreshing = state.isRefreshing
        // The message shows for an empty list or for any error, and an error's text wins over the
        // empty-list text.
        message?.isVisible = state.items.isEmpty() || state.errorMessage != null
        message?.text = state.errorMessage ?: getString(R.string.my_meetings_empty)
    }

    private fun handleAction(action: MyMeetingsAction) {
        // OpenMeetingConflict opens the overlapping meeting's page through onMeetingClicked, and
        // does nothing when there is no conflicting id.
        when (action) {
            is MyMeetingsAction.ShowConflict -> TimeConflictBottomSheetFragment
                .newMeetingConflict(action.showActionButtons, eventId, action.meetingId)
                .show(childFragmentManager, null)
            is MyMeetingsAction.OpenMeetingConflict -> action.conflictingMeetingId?.let(::onMeetingClicked)
        }
    }

    /**
     * Tapping a slot toggles whether that single slot is open to booking.
     */
    override fun onSlotClick(slot: MeetingSlot) = viewModel.toggleSlot(slot)

    /**
     * Tapping a day header toggles all of that day's slots at once.
     */
    override fun onDayClick(day: Header) = viewModel.toggleDayAvailability(day)

    /**
     * A null team URL does nothing. Otherwise the URL opens with ACTION_VIEW, which throws
     * ActivityNotFoundException if no app handles it.
     */
    override fun onTeamSelected(teamUrl: String?) {
        teamUrl?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }

    /**
     * The switch reports whether to display empty slots, and the view model stores the opposite
     * flag.
     */
    override fun onDisplayEmptySlotsChanged(display: Boolean) = viewModel.setHideEmptySlots(!display)

    override fun onMeetingClicked(meetingId: String) {
        startActivity(navigator.createMeetingActivityIntent(requireContext(), eventId, meetingId, null))
    }

    /**
     * A row's accept goes through onAcceptRequested, while the sheet's positive button calls
     * acceptMeeting directly.
     */
    override fun onAcceptClicked(meetingId: String) = viewModel.onAcceptRequested(meetingId)

    override fun onDeclineClicked(meetingId: String) = viewModel.declineMeeting(meetingId)

    override fun onConflictClicked(meetingId: String) = viewModel.onConflictClicked(meetingId)

    /** The conflict sheet's "Accept anyway" accepts the meeting and "Cancel meeting" declines it, as the row's buttons do; closing it loads the slots again. */
    override fun e2(event: com.valsafen.android.internal.p60.ConflictEvent) = when (event) {
        is com.valsafen.android.internal.p60.OnClickPositiveButton -> viewModel.acceptMeeting(event.meetingId)
        is com.valsafen.android.internal.p60.OnClickNegativeButton -> viewModel.declineMeeting(event.meetingId)
        // Any dismissal of the sheet reloads, whether or not a button changed anything.
        com.valsafen.android.internal.p60.OnDismiss -> viewModel.refresh()
    }

    companion object {
        private const val EVENT_ID = "event_id"
        private const val EVENT_NAME = "event_name"

        /**
         * This is the only place the fragment's arguments are filled, and eventId depends on them.
         */
        fun newInstance(eventId: String, eventName: String) = MyMeetingsFragment().apply {
            arguments = Bundle().apply {
                putString(EVENT_ID, eventId)
                putString(EVENT_NAME, eventName)
            }
        }
    }
}
