package com.dravono.apps.feature.meetings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.ui.base.bottomsheet.BottomSheetMenuResultFragment
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.valsafen.android.internal.bottomsheet.BottomSheetResults
import com.valsafen.android.internal.databinding.FragmentMeetingBinding
import com.valsafen.android.internal.dialog.ConfirmationDialog
import com.valsafen.android.internal.extensions.showToast
import com.valsafen.android.internal.feedback.Rating
import com.valsafen.android.internal.meetingadapter.MeetingAdapter
import com.valsafen.android.internal.meetingadapter.MeetingListener
import com.valsafen.android.internal.meetingmodel.EmptyMeetingItem
import com.valsafen.android.internal.meetingmodel.MenuArgs
import com.valsafen.android.internal.meetingmodel.Navigator
import com.valsafen.android.internal.meetingmodel.Participant
import com.valsafen.android.internal.meetingmodel.ParticipantDetail
import com.valsafen.android.internal.meetingmodel.PersonDataToPersonEntityConverter
import com.valsafen.android.internal.programcard.CardDeclinedEvent
import com.valsafen.android.internal.programcard.CardRefreshEvent
import com.valsafen.android.internal.programcard.CardUpdatedEvent
import com.valsafen.android.internal.programcard.OpenEvent
import com.valsafen.android.internal.composesingletons.ProgramCardContainer
import com.valsafen.android.internal.theme.AppTheme
import com.valsafen.android.internal.timeconflict.TimeConflictArgsFactory
import com.valsafen.android.internal.timeconflict.TimeConflictConfig
import com.valsafen.android.internal.timeconflict.TimeConflictTitle
import com.valsafen.android.internal.ui.StyledAlertDialog
import com.valsafen.android.internal.injection.ToolbarProvider
import com.valsafen.android.internal.ui.autoCleared
import com.valsafen.android.internal.y70.a0
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MeetingFragment :
    Hilt_MeetingFragment<MeetingState, MeetingViewModel>(),
    ToolbarProvider,
    ProgramCardContainer {

    // Cleared with the view; the adapter is detached before the binding is dropped.
    private var binding: FragmentMeetingBinding by autoCleared { it.recyclerView.adapter = null }

    /**
     * This fails at first access if the arguments lack a meeting id. newInstance always sets one.
     */
    private val meetingId by lazy {
        requireNotNull(requireArguments().getString(MEETING_ID_KEY))
    }

    /**
     * This may be null when no manage URL was passed to newInstance.
     */
    private val manageMeetingUrl by lazy {
        requireArguments().getString(MANAGE_MEETING_URL_KEY)
    }

    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var meetingViewModelFactory: MeetingViewModel.Factory
    @Inject
    lateinit var personDataToPersonEntityConverter: PersonDataToPersonEntityConverter

    private val listener = object : MeetingListener {
        override fun onAddToCalendarClicked() {
            viewModel.onAddToCalendarClicked()
        }

        override fun onJoinClicked() {
            viewModel.onJoinClicked()
        }

        override fun onManageMeetingClicked() {
            viewModel.onManageMeetingClicked()
        }

        override fun onParticipantClicked(participant: Participant) {
            viewModel.onParticipantClicked(participant.person.id)
        }

        override fun onLocationClicked() {
            viewModel.onLocationClicked()
        }

        override fun onEditMeetingClicked() {
            // Editing and managing share one ViewModel action, so both lead to the same flow.
            viewModel.onManageMeetingClicked()
        }

        override fun onDeclineClicked() {
            viewModel.onDeclineClicked()
        }

        override fun onTimeConflictClicked(showConflictWithActionButtons: Boolean) {
            viewModel.onTimeConflictClicked(showConflictWithActionButtons)
        }

        override fun onMessageClicked() {
            viewModel.onMessageClicked()
        }

        override fun onNotGreatClicked() {
            viewModel.onFeedbackGiven(Rating.NOT_GREAT)
        }

        override fun onShareClicked() {
            viewModel.onShareClicked()
        }

        override fun onAcceptClicked() {
            viewModel.onAcceptClicked()
        }

        override fun onParticipantMessageClicked(participant: Participant) {
            viewModel.onParticipantMessageClicked(participant.person.id)
        }

        override fun onGreatClicked() {
            viewModel.onFeedbackGiven(Rating.GREAT)
        }

        override fun onExhibitorClicked(participant: ParticipantDetail) {
            viewModel.onExhibitorClicked(participant.exhibitor.id)
        }
    }

    /**
     * This is lazy and owned by the fragment, so the same adapter is reattached to each new view.
     * The autoCleared binding detaches it on view teardown.
     */
    private val adapter by lazy {
        MeetingAdapter(this, listener, eventConfigProvider())
    }

    override fun createViewModel(): MeetingViewModel {
        val args = arguments
        // The saved-state handle is not used. The ViewModel gets the meeting id and manage URL
        // read from the fragment arguments instead.
        val factory = object : AbstractSavedStateViewModelFactory(this@MeetingFragment, args) {
            override fun <T : ViewModel> create(
                key: String,
                modelClass: Class<T>,
                handle: SavedStateHandle
            ): T {
                @Suppress("UNCHECKED_CAST")
                return meetingViewModelFactory.create(
                    MeetingViewModel.Args(
                        meetingId = meetingId,
                        manageMeetingUrl = manageMeetingUrl,
                    )
                ) as T
            }
        }
        // The ViewModel is scoped to this fragment, so it outlives configuration changes for the
        // same meeting.
        return ViewModelProvider(this, factory).get(MeetingViewModel::class.java)
    }

    override fun renderState(state: MeetingState) {
        binding.idleView.root.isVisible = state is MeetingState.Idle
        binding.errorView.isVisible = state is MeetingState.Error
        // The refresh container is hidden for Idle and Error, so pull-to-refresh works only once
        // data or the empty placeholder is on screen.
        binding.swipeRefresh.isGone = state !is MeetingState.Data && state !is MeetingState.Empty
        // Any state other than Data counts as not loading, so leaving Data always dismisses a
        // spinner that is still showing.
        showLoadingDialog((state as? MeetingState.Data)?.isLoading ?: false)
        when (state) {
            is MeetingState.Data -> {
                // The title comes from the loaded data, so it is refreshed on every Data render.
                adapter.submitItems(state.items)
                setScreenTitle(state.title)
            }
            is MeetingState.Empty -> {
                binding.recyclerView.isVisible = true
                // The empty state is shown as a single placeholder row in the same list, so the
                // list must stay visible.
                adapter.submitItems(listOf(EmptyMeetingItem))
                // This clears any title left over from an earlier Data state.
                setScreenTitle("")
            }
            MeetingState.Idle -> {
                binding.idleView.root.isVisible = true
                // With nothing to show, the idle screen's close button finishes the whole host
                // activity.
                binding.idleView.closeButton.setOnClickListener {
                    requireActivity().finish()
                }
            }
            is MeetingState.Error -> {
                // Retry goes through the same refresh path as the card refresh event.
                binding.errorView.setOnActionClickedListener {
                    viewModel.refresh()
                }
            }
        }
    }

    /**
     * Both the activity title and the toolbar are updated so that they never show different text.
     */
    private fun setScreenTitle(newTitle: String) {
        requireActivity().title = newTitle
        getToolbar().title = newTitle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentMeetingBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as AppCompatActivity).apply {
            setSupportActionBar(getToolbar())
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // The support action bar is set up from this fragment's toolbar before the base class runs
        // its view setup.
        super.onViewCreated(view, savedInstanceState)

        // The same request key is passed to the status menu built for ShowStatusChangeMenu, so its
        // item choices, show and dismiss callbacks all arrive here.
        BottomSheetResults.registerDialogCallbacks<MenuArgs>(
            fragment = this,
            requestKeyPrefix = STATUS_PREFIX_KEY,
            onDialogVisible = { identifier ->
                val participantView = findParticipantView(identifier.getId())
                highlightViewWithDefaultPadding(participantView)
            },
            onDialogHide = { binding.maskOverlay.hideMask() }
        ) { _, itemId ->
            when (itemId) {
                // Menu choices reuse the same ViewModel actions as the inline buttons, so both
                // paths behave the same.
                R.id.action_accept -> viewModel.onAcceptClicked()
                R.id.action_decline -> viewModel.onDeclineClicked()
                R.id.action_cancel -> viewModel.onCancelMeetingClicked()
            }
        }

        binding.recyclerView.adapter = adapter

        // The meeting is loaded only on first creation. After recreation the ViewModel from the
        // provider keeps its state, and loading again would repeat the request.
        if (savedInstanceState == null) {
            viewModel.loadMeeting()
        }

        viewModel.meetingEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is MeetingEvent.OpenEventDetail -> openEventDetail(event)
                is MeetingEvent.OpenPersonProfile -> openPersonProfile(event)
                is MeetingEvent.OpenContentDetail -> startActivity(
                    navigator.contentDetailIntent(requireContext(), event.contentId, ContentContext.Event(event.eventId))
                )
                is MeetingEvent.OpenExhibitorDetail -> startActivity(
                    navigator.exhibitorDetailIntent(requireContext(), event.exhibitorId, event.eventId)
                )
                is MeetingEvent.ShowMessage -> requireContext().showToast(event.message)
                is MeetingEvent.ShowStatusChangeMenu -> {
                    // The cancelable menu is used only when the event allows cancelling, so the
                    // cancel item cannot be chosen otherwise.
                    BottomSheetMenuResultFragment(
                        if (event.canCancel) R.menu.meeting_status_cancelable else R.menu.meeting_status,
                        identifier = MenuArgs(event.personId, event.title, event.subtitle),
                        requestKeyPrefix = STATUS_PREFIX_KEY,
                    ).show(childFragmentManager, STATUS_CHANGE_DIALOG_TAG)
                }
                is MeetingEvent.OpenWebPage -> startActivity(
                    WebViewActivity.buildIntent(requireContext(), event.url, null)
                )
                is MeetingEvent.ShowTimeConflict -> showTimeConflict(event)
                is MeetingEvent.OpenChat -> startActivity(navigator.chatIntent(requireContext(), event.chatId))
                is MeetingEvent.ShowConfirmation -> showConfirmationDialog(
                    onConfirmYesClicked = { viewModel.onConfirmClicked() }
                )
                is MeetingEvent.ShowTimeConflictSheet -> showTimeConflictDialog(event)
                MeetingEvent.ShowCancelMeetingConfirmation -> showCancelMeetingConfirmationDialog()
                is MeetingEvent.OpenMap -> startActivity(navigator.placeOnMapIntent(requireContext(), event.eventId, event.place))
                is MeetingEvent.AddToCalendar -> event.entry.addToCalendar(requireContext())
            }
        }
    }

    private fun showTimeConflict(event: MeetingEvent.ShowTimeConflict) {
        startActivity(
            navigator.timeConflictIntent(
                requireContext(),
                TimeConflictArgsFactory.create(
                    event.conflict,
                    TimeConflictConfig(
                        TimeConflictTitle.Text(event.title),
                        event.subtitle,
                        getString(R.string.time_conflict_action)
                    )
                )
            )
        )
    }

    /**
     * Only Participant rows are matched, and the first row whose person id is equal wins. If there
     * is no match, or the adapter has no items yet, the result is null.
     */
    private fun findParticipantView(personId: String): View? {
        val items = adapter.items ?: return null
        items.forEachIndexed { i, item ->
            val itemPersonId = (item as? Participant)?.person?.id
            val eq = itemPersonId == personId
            if (eq) {
                return findViewAtPosition(position = i)
            }
        }
        // A negative position yields null, which makes the highlight clear the mask instead of
        // drawing one.
        return findViewAtPosition(-1)
    }

    /**
     * This can also be null for a valid position when that row is not currently laid out, for
     * example when it is scrolled off screen.
     */
    private fun findViewAtPosition(position: Int): View? {
        return when {
            position < 0 -> null
            else -> binding.recyclerView.findViewHolderForAdapterPosition(position)?.itemView
        }
    }

    private fun showConfirmationDialog(
        onConfirmYesClicked: () -> Unit = {},
    ) {
        StyledAlertDialog.Builder(requireContext())
            .setTitle(R.string.dialog_title)
            .setPositiveButton(R.string.yes) { di, _ ->
                onConfirmYesClicked()
                // The callback runs before the dialog closes, so the action is triggered even if
                // dismissal has side effects.
                di.dismiss()
            }
            .setNegativeButton(R.string.no) { di, _ -> di.dismiss() }
            .show()
    }

    override fun getToolbar(): Toolbar {
        return binding.header.appBar.toolbarView
    }

    private fun openEventDetail(event: MeetingEvent.OpenEventDetail) {
        startActivity(
            navigator.eventDetailIntent(requireContext(), event.eventId, event.sessionId, event.title)
        )
    }

    private fun openPersonProfile(event: MeetingEvent.OpenPersonProfile) {
        startActivity(
            navigator.personProfileIntent(requireContext(), personDataToPersonEntityConverter.convert(event.person))
        )
    }

    /**
     * Card events are mapped onto the same ViewModel actions used by this screen's own buttons.
     */
    override fun onCardEvent(event: OpenEvent) {
        when (event) {
            CardRefreshEvent -> viewModel.refresh()
            is CardDeclinedEvent -> viewModel.onDeclineClicked()
            is CardUpdatedEvent -> viewModel.onMeetingUpdated()
        }
    }

    private fun showCancelMeetingConfirmationDialog() {
        // The compose host is made visible only while the dialog is up.
        binding.dialogComposeView.isVisible = true
        binding.dialogComposeView.apply {
            // The composition strategy is set before setContent so that it governs when this
            // composition is disposed.
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme(eventConfig = eventConfigProvider()) {
                    ConfirmationDialog(
                        stringResource(R.string.cancel_meeting_title),
                        stringResource(R.string.cancel_meeting_message),
                        stringResource(R.string.cancel_meeting_confirm).uppercase(),
                        stringResource(R.string.no).uppercase(),
                        viewModel::onCancelMeeting,
                    ) {
                        // On dismiss the host view is hidden again, so the next cancel request
                        // starts from a hidden view.
                        binding.dialogComposeView.disposeComposition()
                        binding.dialogComposeView.isVisible = false
                    }
                }
            }
        }
    }

    private fun showTimeConflictDialog(event: MeetingEvent.ShowTimeConflictSheet) {
        val bottomSheetFragment = TimeConflictBottomSheetFragment.newMeetingConflict(event.showActionButton, event.eventId, event.meetingId)
        // No tag is given, so repeated events can show more than one sheet.
        bottomSheetFragment.show(childFragmentManager, null)
    }

    private fun showLoadingDialog(show: Boolean) {
        // The dialog is looked up by tag so that repeated renders never stack a second spinner. It
        // is shown only when absent and dismissed only when present, and other renders leave it as
        // it is.
        a0.a(this, LOADING_DIALOG_TAG, show)
    }

    private fun highlightView(
        view: View?,
        horizontalPaddingInPx: Int,
        verticalPaddingInPx: Int
    ) {
        // A null view means the row could not be found, so any existing mask is removed rather
        // than left over a stale spot.
        if (view != null) {
            binding.maskOverlay.showMask(
                MaskOverlayView.Mask(
                    view = view,
                    horizontalPaddingInPx = horizontalPaddingInPx,
                    verticalPaddingInPx = verticalPaddingInPx,
                    cornerRadiusInPx = resources.getDimensionPixelSize(R.dimen.mask_corner_radius)
                )
            )
        } else {
            binding.maskOverlay.clearMask()
        }
    }

    /**
     * Only horizontal padding is added around the highlighted row. Vertical padding is 0, so the
     * mask hugs the row's top and bottom.
     */
    private fun highlightViewWithDefaultPadding(view: View?) {
        highlightView(
            view = view,
            horizontalPaddingInPx = resources.getDimensionPixelSize(R.dimen.highlight_horizontal_padding),
            verticalPaddingInPx = 0
        )
    }

    companion object {
        private const val EVENT_ID_KEY = "eventId"
        private const val MEETING_ID_KEY = "meetingId"
        private const val MANAGE_MEETING_URL_KEY = "manageMeetingUrl"
        private const val STATUS_CHANGE_DIALOG_TAG = "statusChangeDialog"
        private const val LOADING_DIALOG_TAG = "loadingDialog"
        private const val STATUS_PREFIX_KEY = "statusPrefix"

        fun newInstance(
            eventId: String,
            meetingId: String,
            manageMeetingUrl: String?
        ) = MeetingFragment().apply {
            // The arguments are built once at creation. The meeting id must be non-null, while the
            // manage URL may be null.
            arguments = buildArguments(eventId, meetingId, manageMeetingUrl)
        }

        /**
         * The keys here must match the ones read by the lazy properties above.
         */
        private fun buildArguments(eventId: String, meetingId: String, manageMeetingUrl: String?) = bundleOf(
            EVENT_ID_KEY to eventId,
            MEETING_ID_KEY to meetingId,
            MANAGE_MEETING_URL_KEY to manageMeetingUrl
        )
    }
}
