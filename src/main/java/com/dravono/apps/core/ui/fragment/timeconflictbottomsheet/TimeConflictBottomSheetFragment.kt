/*
 * Shows a bottom sheet that lists the agenda items clashing in time with one meeting or one
 * session, and turns taps into navigation or host callbacks. A factory stores the event id, the
 * item id, a type code and a button flag in the arguments. onCreate reads them once and asks the
 * view model to load conflicts for that type. Rendered states switch between the loading, list and
 * empty layouts. View-model events dismiss the sheet and open a meeting, a session, a conflicting
 * item or the visits screen. Button and cancel results go to the host found in onAttach.
 */
package com.dravono.apps.core.ui.fragment.timeconflictbottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.valsafen.android.internal.b40.c as CoreUINavigator
import com.valsafen.android.internal.b40.f as R
import com.valsafen.android.internal.c50.a as viewBinding
import com.valsafen.android.internal.e70.y0
import com.valsafen.android.internal.l60.q3 as TimeConflictBottomSheetBinding
import com.valsafen.android.internal.m8.d as ContextCompat
import com.valsafen.android.internal.p40.g as ProgramItem
import com.valsafen.android.internal.p60.a as ConflictState
import com.valsafen.android.internal.p60.b as SpacingDecoration
import com.valsafen.android.internal.p60.c as ConflictSecondaryAction
import com.valsafen.android.internal.p60.d as ConflictPrimaryAction
import com.valsafen.android.internal.p60.e as ConfirmCancel
import com.valsafen.android.internal.p60.ConflictItemAdapter as ConflictAdapter
import com.valsafen.android.internal.p60.o as ConflictCallbacks
import com.valsafen.android.internal.p60.p as ConflictListener
import com.valsafen.android.internal.u00.c
import com.valsafen.android.internal.u00.d
import com.valsafen.android.internal.u00.j
import com.valsafen.android.internal.x40.p0 as AgendaConflict
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Bottom sheet fragment for displaying time conflicts in the agenda.
 * It can handle both meeting conflicts and session conflicts, and provides actions to navigate to the conflicting
 * items or to the user's agenda.
 * The conflicts are fetched based on the provided IDs and type of conflict, and the UI updates accordingly.
 *
 * @sample TimeConflictBottomSheetFragment.newMeetingConflict for showing a meeting conflict
 * @sample TimeConflictBottomSheetFragment.newSessionConflict for showing a session conflict
 */
@AndroidEntryPoint
internal class TimeConflictBottomSheetFragment : Hilt_TimeConflictBottomSheetFragment<ConflictState, TimeConflictViewModel>(),
    ConflictListener {
    /**
     * The two type codes are the only values that onCreate, setupForConflictType and
     * showAgendaConflicts branch on. Any other stored code loads nothing, binds no buttons and
     * ends with the button row hidden after a result renders.
     */
    companion object Factory {
        const val TYPE_MEETING_CONFLICT = 1
        const val TYPE_SESSION_CONFLICT = 2

        /**
         * These keys are shared by the factories and the lazy readers below, so renaming one means
         * changing both sides.
         */
        private const val ARG_SESSION_ID = "session_id"
        private const val ARG_MEETING_ID = "meeting_id"
        private const val ARG_EVENT_ID = "event_id"
        private const val ARG_TYPE_CONFLICT = "type_conflict"
        private const val ARG_SHOW_ACTION_BUTTON = "show_action_button"

        /**
         * Meeting arguments never hold a session id. sessionIdArg is read only on the session
         * branches, so it is never looked up for this type.
         */
        fun newMeetingConflict(
            showActionButton: Boolean,
            eventId: String,
            meetingId: String,
        ) = TimeConflictBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_EVENT_ID, eventId)
                putString(ARG_MEETING_ID, meetingId)
                putBoolean(ARG_SHOW_ACTION_BUTTON, showActionButton)
                putInt(ARG_TYPE_CONFLICT, TYPE_MEETING_CONFLICT)
            }
        }

        /** The conflicts of the meeting that the request [requestId] asks for; [showActionButton] offers its actions. */
        fun newInstance(
            requestedSlot: com.valsafen.android.internal.request.RequestEvent.Slot,
            showActionButton: Boolean,
            requestId: String,
        ) = newMeetingConflict(showActionButton, requestedSlot.eventId, requestedSlot.meetingId)

        /**
         * Buttons default to shown here, but showAgendaConflicts still hides them when the loaded
         * list is empty.
         */
        fun newSessionConflict(
            eventId: String,
            sessionId: String,
            showActionButton: Boolean = true,
        ) = TimeConflictBottomSheetFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_EVENT_ID, eventId)
                putString(ARG_SESSION_ID, sessionId)
                putBoolean(ARG_SHOW_ACTION_BUTTON, showActionButton)
                putInt(ARG_TYPE_CONFLICT, TYPE_SESSION_CONFLICT)
            }
        }

        /** The conflicts of the item [id] of [eventId]: a meeting's ([itemType] "MEETING", without its actions), else a session's. */
        fun newInstance(id: String, itemType: String, eventId: String) =
            if (itemType == "MEETING") newMeetingConflict(false, eventId, id) else newSessionConflict(eventId, id)

        /** The conflicts of the meeting [meetingId] of [eventId], with its actions (accept, decline). */
        fun newInstance(eventId: String, meetingId: String) = newMeetingConflict(true, eventId, meetingId)
    }

    /**
     * One adapter is created per fragment instance and reattached to each new view in
     * onViewCreated. The fragment itself is passed in, so item callbacks land in the
     * ConflictListener overrides below.
     */
    private val adapter = ConflictAdapter(this)

    /**
     * The delegate's block sets the list's adapter to null on the binding it is given, so the
     * long-lived adapter field is not left attached to that binding's list.
     */
    private var binding: TimeConflictBottomSheetBinding by viewBinding {
        it.d.adapter = null
    }

    /**
     * Each argument is read once and cached. requireArguments throws if the fragment was built
     * without a bundle, which only happens when the factories are bypassed.
     */
    private val eventIdArg: String by lazy {
        requireArguments().j(ARG_EVENT_ID)
    }
    private val meetingIdArg: String by lazy {
        requireArguments().j(ARG_MEETING_ID)
    }
    private val sessionIdArg: String by lazy {
        requireArguments().j(ARG_SESSION_ID)
    }
    private val typeConflictArg: Int by lazy {
        requireArguments().d(ARG_TYPE_CONFLICT)
    }
    private val showActionButtonArg: Boolean by lazy {
        requireArguments().c(ARG_SHOW_ACTION_BUTTON)
    }

    @Inject
    lateinit var coreUINavigator: CoreUINavigator

    private var listener: ConflictCallbacks? = null

    /**
     * The parent fragment is preferred over the hosting context. Whichever is found must implement
     * ConflictCallbacks, or this cast throws ClassCastException during attach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = (parentFragment ?: context) as ConflictCallbacks
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any click or cancel path that reaches requireNotNull(listener) throws
        // IllegalArgumentException instead of reporting.
        listener = null
    }

    /**
     * A back press or a tap outside the sheet reports the same ConfirmCancel result as the close
     * view and the session dismiss button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        requireNotNull(listener).e2(ConfirmCancel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading starts in onCreate, which runs once per fragment instance rather than once per
        // view, so recreating the view does not request the conflicts again.
        when (typeConflictArg) {
            TYPE_MEETING_CONFLICT -> viewModel.loadMeetingConflicts(
                eventId = eventIdArg,
                meetingId = meetingIdArg,
            )
            TYPE_SESSION_CONFLICT -> viewModel.loadSessionConflicts(
                eventId = eventIdArg,
                sessionId = sessionIdArg,
            )
        }
    }

    /**
     * The binding is stored before root is returned, so onViewCreated and onRenderState can use
     * it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = TimeConflictBottomSheetBinding.d(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.d.layoutManager = LinearLayoutManager(requireContext())
        binding.d.adapter = adapter
        binding.d.addItemDecoration(createItemSpacing())

        // This sets the button texts and click handlers once per view. Later renders change only
        // the row's visibility.
        setupForConflictType(typeConflictArg)

        viewModel.conflictEvents.k(this, ::handleEvent)

        // Dismiss runs first, then the host gets ConfirmCancel, matching the order in
        // bindDefaultActionButtons.
        binding.e.setOnClickListener {
            if (isAdded) dismiss()
            requireNotNull(listener).e2(ConfirmCancel)
        }
    }

    override fun onRenderState(state: ConflictState) {
        // The first matching case wins. A true n() shows loading whatever m() holds, a non-empty
        // m() shows the list, and an empty m() falls through to the empty layout.
        when {
            state.n() -> showLoadingState()
            state.m().isNotEmpty() -> showAgendaConflicts(state.m())
            else -> showEmptyAgendaState()
        }

        // context?. skips this call when the fragment is no longer attached.
        state.a()?.let { context?.y0(R.q.Ca, 0) }
    }

    /**
     * Each branch dismisses the sheet before starting its activity. MyVisits passes the tab enum's
     * name, not the enum itself.
     */
    private fun handleEvent(event: ConflictBottomSheetEvent) {
        when (event) {
            is ConflictBottomSheetEvent.OpenMeeting -> openMeeting(event.meetingId)
            is ConflictBottomSheetEvent.OpenSession -> openSession(event.session)
            is ConflictBottomSheetEvent.OpenConflictingItem -> openConflictingItem(event)
            is ConflictBottomSheetEvent.MyVisits -> { if (isAdded) dismiss(); startActivity(coreUINavigator.myVisitsIntent(requireContext(), event.eventId, event.title, event.tab.name)) }
        }
    }

    /**
     * Meeting buttons depend on the caller's flag. Session buttons are always bound, and their
     * visibility is left to the render methods.
     */
    private fun setupForConflictType(typeConflict: Int) {
        when (typeConflict) {
            TYPE_MEETING_CONFLICT -> showActionButtons(showActionButton = showActionButtonArg)
            TYPE_SESSION_CONFLICT -> showSessionConflictButtons()
        }
    }

    private fun showLoadingState() {
        binding.g.text = resources.getString(R.q.aq)
        binding.h.b.visibility = View.VISIBLE
        binding.d.visibility = View.GONE
        // The button row stays visible while loading only when the caller asked for it.
        // showAgendaConflicts then decides on its final visibility once the result arrives.
        binding.c_3.visibility = if (showActionButtonArg) View.VISIBLE else View.GONE
    }

    /**
     * With the flag false, no text or handler is set. That is harmless, since showAgendaConflicts
     * also needs the flag before it shows the row.
     */
    private fun showActionButtons(showActionButton: Boolean) {
        binding.c_3.visibility = if (showActionButton) View.VISIBLE else View.GONE
        if (showActionButton) {
            binding.b.text = resources.getString(R.q.H)
            binding.f_3.text = resources.getString(R.q.Q)

            bindConflictActionButtons()
        }
    }

    /**
     * The row is shown unconditionally here. The next render then applies showActionButtonArg and
     * the result.
     */
    private fun showSessionConflictButtons() {
        binding.c_3.visibility = View.VISIBLE

        binding.b.text = resources.getString(R.q.Zp)
        binding.f_3.text = resources.getString(R.q.Yp)

        bindDefaultActionButtons()
    }

    /**
     * Worked case, meeting type with the flag true: two conflicts give text aq, the list visible
     * and the buttons visible. An empty result gives text bq, the list gone and the buttons gone,
     * whatever the flag.
     */
    private fun showAgendaConflicts(userAgendaConflicts: List<AgendaConflict>) {
        val hasConflicts = userAgendaConflicts.isNotEmpty()

        binding.g.setText(if (hasConflicts) R.q.aq else R.q.bq)

        binding.h.b.visibility = View.GONE
        binding.d.visibility = if (hasConflicts) View.VISIBLE else View.GONE

        if (hasConflicts) {
            // An empty result skips submitList, so earlier items stay in the adapter but are
            // hidden together with the list.
            adapter.submitList(userAgendaConflicts)
        }

        binding.c_3.visibility = when (typeConflictArg) {
            TYPE_MEETING_CONFLICT -> {
                // Show buttons only if has conflicts and `showActionButtonArg` is true
                if (hasConflicts && showActionButtonArg) View.VISIBLE else View.GONE
            }
            TYPE_SESSION_CONFLICT -> {
                // Show buttons only if has conflicts and `showActionButtonArg` is true
                if (hasConflicts && showActionButtonArg) View.VISIBLE else View.GONE
            }
            else -> View.GONE
        }
    }

    /**
     * Routing the empty case through showAgendaConflicts keeps a single place that decides the
     * texts and visibilities.
     */
    private fun showEmptyAgendaState() {
        showAgendaConflicts(userAgendaConflicts = emptyList())
    }

    /**
     * Binds the session conflict actions: dismiss the sheet or open the user's visits
     */
    private fun bindDefaultActionButtons() {
        // Dismiss comes before the listener call here, the reverse of the meeting buttons.
        binding.b.setOnClickListener {
            if (isAdded) dismiss()
            requireNotNull(listener).e2(ConfirmCancel)
        }
        binding.f_3.setOnClickListener {
            viewModel.openMyVisits()
        }
    }

    /**
     * Binds the primary and secondary action buttons for meeting conflict resolution.
     *
     * Both buttons notify the listener with the meeting id and then dismiss the sheet.
     */
    private fun bindConflictActionButtons() {
        // Both meeting buttons report the meeting id from the arguments, not an id chosen in the
        // list, then dismiss.
        binding.b.setOnClickListener {
            requireNotNull(listener).e2(ConflictPrimaryAction(meetingIdArg))
            if (isAdded) dismiss()
        }
        binding.f_3.setOnClickListener {
            requireNotNull(listener).e2(ConflictSecondaryAction(meetingIdArg))
            if (isAdded) dismiss()
        }
    }

    /**
     * Opens the meeting screen
     *
     * @param id the id of meeting to navigate to
     */
    private fun openMeeting(id: String) {
        if (isAdded) dismiss()
        // The event id always comes from the arguments, while the meeting id comes from the
        // view-model event.
        startActivity(coreUINavigator.a(requireContext(), eventIdArg, id, null))
    }

    /**
     * Opens the conflicting session
     */
    private fun openSession(session: ProgramItem) {
        if (isAdded) dismiss()
        // The session is passed as a one-element list with start index 0.
        startActivity(coreUINavigator.c(requireContext(), listOf(session), 0))
    }

    /**
     * Opens the conflicting item
     */
    private fun openConflictingItem(event: ConflictBottomSheetEvent.OpenConflictingItem) {
        if (isAdded) dismiss()
        // Every navigation value here comes from the event itself, not from the fragment's
        // arguments.
        startActivity(
            coreUINavigator.l(
                requireContext(),
                event.eventId,
                event.hostId,
                event.id,
                event.title,
                event.type,
            ),
        )
    }

    /**
     * These ConflictListener overrides only forward to the view model and touch no views. Any
     * navigation that follows arrives back through conflictEvents and handleEvent.
     */
    override fun a(program: ProgramItem) {
        viewModel.selectSession(program)
    }

    override fun d(meetingId: String) {
        viewModel.selectMeeting(meetingId)
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it lives as long as the
     * fragment does.
     */
    override fun createViewModel() = ViewModelProvider(this).get(TimeConflictViewModel::class.java)

    /**
     * This uses resources and requireContext, so it is only valid while the fragment is attached,
     * which holds in onViewCreated.
     */
    private fun createItemSpacing() = SpacingDecoration(
        resources.getDimensionPixelSize(R.g.v1),
        resources.getDimensionPixelSize(R.g.Wf),
        ContextCompat.g(requireContext(), R.f_2.Xe),
    )

    override fun e(meetingId: String) {
        viewModel.selectMeeting(meetingId)
    }

    override fun s(program: ProgramItem) {
        viewModel.bookmarkProgram(program)
    }

    /**
     * Accept and decline return whatever the matching view-model call returns.
     */
    override fun f(meetingId: String) = viewModel.acceptMeeting(meetingId)

    override fun i(meetingId: String) = viewModel.declineMeeting(meetingId)
}
