/*
 * Shows the upcoming meetings of one user or exhibitor, picked by a parcelable context passed in
 * the launching intent. The view model's state arrives through bindState, which toggles the error
 * placeholder and a Compose list held in the view-binding layout; the list reads two Compose state
 * fields, so setting them redraws it. One-off events from the view model's meetingEvents stream
 * are routed by handleEvent to navigation, messages or a time-conflict sheet. Data is reloaded on
 * every resume, on pull-to-refresh and on the placeholder's action button.
 */
package com.dravono.apps.feature.meetings.upcomingmeetings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valsafen.android.internal.injection.viewBinding
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment
import com.dravono.apps.feature.meetings.R
import com.dravono.apps.feature.meetings.databinding.ActivityUpcomingMeetingsBinding
import com.dravono.apps.feature.exhibitors.ExhibitorFragmentFactory
import com.dravono.apps.feature.exhibitors.ExhibitorsActivity
import com.dravono.apps.feature.exhibitors.details.ExhibitorCarouselContext
import com.valsafen.android.internal.events.ToolbarListener
import com.valsafen.android.internal.events.UpcomingMeetingsActivityEvent
import com.valsafen.android.internal.extensions.showMessage
import com.valsafen.android.internal.extensions.showSnackbar
import com.valsafen.android.internal.bookedmeeting.ParticipantBookedMeeting as Meeting
import com.valsafen.android.internal.meetings.MeetingCard
import com.valsafen.android.internal.meetings.MeetingCardCallbacks
import com.valsafen.android.internal.navigation.MeetingNavigator
import com.valsafen.android.internal.pullrefresh.PullRefreshIndicator
import com.valsafen.android.internal.pullrefresh.pullRefresh
import com.valsafen.android.internal.pullrefresh.rememberPullRefreshState
import com.valsafen.android.internal.screen.ScreenContext
import com.valsafen.android.internal.screen.ScreenMessages
import com.valsafen.android.internal.theme.AppTheme
import com.valsafen.android.internal.state.UpcomingMeetingsState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList

@AndroidEntryPoint
class UpcomingMeetingsActivity :
    Hilt_UpcomingMeetingsActivity<UpcomingMeetingsState, UpcomingMeetingsViewModel>(),
    ToolbarListener {

    @Inject
    lateinit var meetingNavigator: MeetingNavigator

    @Inject
    lateinit var upcomingMeetingsViewModelFactory: UpcomingMeetingsViewModel.UpcomingMeetingsViewModelFactory

    private val binding by viewBinding(ActivityUpcomingMeetingsBinding::inflate)
    override val toolbar: Toolbar
        get() = binding.toolbarView

    /**
     * Read lazily from the extra stored under CONTEXT_KEY, and first touched in onCreate or
     * createViewModel. If the activity was started without the extra, requireNotNull throws
     * IllegalArgumentException, so build launch intents through createUserIntent or
     * createExhibitorIntent.
     */
    private val context: UpcomingMeetingActivityContext by lazy {
        requireNotNull(
            IntentCompat.getParcelableExtra(intent, CONTEXT_KEY, UpcomingMeetingActivityContext::class.java)
        ) { "expected extra '$CONTEXT_KEY' to be not null" }
    }

    /**
     * Compose state read by ShowUpcomingMeetings: assigning a new list in showMeetings recomposes
     * the LazyColumn. It starts empty, so nothing is drawn before the first MeetingsList content.
     */
    private var meetings by mutableStateOf<List<Meeting>>(emptyList<Meeting>().toImmutableList())
    /**
     * Drives both the pull-refresh state and the indicator, and mirrors state.isLoading on every
     * bindState call.
     */
    private var loading by mutableStateOf(false)

    /**
     * Card clicks only forward the id to the view model; any navigation that follows comes back as
     * an UpcomingMeetingEvent in handleEvent.
     */
    private val eventCallbacks = object : MeetingCardCallbacks {
        override fun onMeetingClick(meetingId: String) = viewModel.onMeetingClick(meetingId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        toolbar.title = resources.getString(R.string.liveshow_upcoming_scheduled_meetings_heading)
        // Snackbars for this screen are keyed by the event id, so messages posted for another
        // event's screen are not shown here.
        setupScreenMessages(ScreenContext.UpcomingMeetings(context.eventId))
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.errorView.setOnActionClickedListener {
            viewModel.refresh()
        }
        // The list is rendered once here and afterwards updates only through the meetings and
        // loading state fields, not by calling setContent again.
        binding.upcomingMeetingsListView.setContent {
            ShowUpcomingMeetings()
        }
        // Observing with the activity as lifecycle owner means events are delivered only while it
        // is started.
        viewModel.meetingEvents.observe(this@UpcomingMeetingsActivity, ::handleEvent)
    }

    override fun onResume() {
        super.onResume()
        // Refreshing in onResume also reloads after returning from a meeting, person or exhibitor
        // screen opened from this list.
        viewModel.refresh()
    }

    override fun bindState(state: UpcomingMeetingsState) {
        // Loading is updated before the content branch, so the refresh indicator tracks the state
        // even when the content is null.
        loading = state.isLoading
        when (val content = state.content) {
            UpcomingMeetingComponent.Empty -> {
                showEmptyState()
            }

            is UpcomingMeetingComponent.MeetingsList -> {
                // Showing a list hides the placeholder; an empty list still shows here as an empty
                // list rather than the empty-state placeholder.
                showMeetings(content.items)
            }

            UpcomingMeetingComponent.Loading -> {
                showLoadFailure()
            }

            null -> {
                // While we are retrieving meetings the views should be hidden
                hideContent()
            }
        }
    }

    override fun onEventTriggered(event: UpcomingMeetingsActivityEvent) {
        // Navigation requests are not started directly but handed to the view model; Similar is
        // ignored.
        when (event) {
            is UpcomingMeetingsActivityEvent.NavigateToPerson -> viewModel.requestNavigateToPerson(
                event.info
            )

            is UpcomingMeetingsActivityEvent.NavigateToExhibitor -> viewModel.requestNavigateToExhibitor(
                event.info
            )

            UpcomingMeetingsActivityEvent.Similar -> { /* no-op */ }
        }
    }

    /**
     * Each argument is a resource id resolved with getString, including animFile, which the
     * placeholder receives as a string.
     */
    private fun showPlaceholder(
        @StringRes animFile: Int,
        @StringRes title: Int,
        @StringRes message: Int
    ) {
        binding.errorView.apply {
            isVisible = true
            this.animFile = getString(animFile)
            this.title = getString(title)
            this.message = getString(message)
        }
    }

    private fun navigateToPerson(event: UpcomingMeetingEvent.NavigateToPerson) {
        // The last argument to navigateToUser is passed as null.
        startActivity(meetingNavigator.navigateToUser(this, event.eventId, event.personId, null))
    }

    private fun handleEvent(event: UpcomingMeetingEvent) {
        when (event) {
            is UpcomingMeetingEvent.ShowError -> {
                showMessage(event.message)
            }

            is UpcomingMeetingEvent.ActionButton -> {
                showTimeConflict(event)
            }

            is UpcomingMeetingEvent.NavigateToPerson -> {
                navigateToPerson(event)
            }

            is UpcomingMeetingEvent.NavigateToExhibitor -> startActivity(
                ExhibitorsActivity.buildIntent(this, ExhibitorsActivity.wrapFactory(ExhibitorFragmentFactory.newFactory(ExhibitorCarouselContext.Event(event.eventId), listOf(event.exhibitorId), 0)), event.eventId)
            )

            is UpcomingMeetingEvent.OpenMeeting -> startActivity(coreUINavigator.a(this, event.eventId, event.meetingId, null))
        }
    }

    private fun showTimeConflict(event: UpcomingMeetingEvent.ActionButton) {
        // The sheet is shown without a fragment tag; showActionButton from the event decides
        // whether the sheet offers its action.
        TimeConflictBottomSheetFragment
            .newMeetingConflict(event.showActionButton, event.eventId, event.meetingId)
            .show(
                supportFragmentManager, null
            )
    }

    private fun setupScreenMessages(screenContext: ScreenContext) {
        ScreenMessages.observe(this, screenContext) {
            toolbar.showSnackbar(it)
        }
    }

    /**
     * Used while content is null, so neither a stale list nor a placeholder shows until the first
     * result arrives.
     */
    private fun hideContent() {
        binding.upcomingMeetingsListView.isVisible = false
        binding.errorView.isVisible = false
    }

    /**
     * The list is hidden after the placeholder is filled, so only one of the two views is visible
     * at a time.
     */
    private fun showEmptyState() {
        binding.errorView.isVisible = true
        showPlaceholder(
            R.string.meetings_upcoming_empty,
            R.string.scheduled_meetings_empty_title,
            R.string.scheduled_meetings_empty_description
        )
        binding.upcomingMeetingsListView.isVisible = false
    }

    private fun showLoadFailure() {
        binding.errorView.isVisible = true
        showPlaceholder(
            R.string.meetings_scheduled_error,
            R.string.scheduled_meetings_failed_title,
            R.string.scheduled_meetings_failed_description
        )
        binding.upcomingMeetingsListView.isVisible = false
    }

    /**
     * The placeholder is hidden before the list is shown, the reverse of showEmptyState and
     * showLoadFailure.
     */
    private fun showMeetings(items: List<Meeting>) {
        binding.errorView.isVisible = false
        binding.upcomingMeetingsListView.isVisible = true
        meetings = items
    }

    @Composable
    private fun ShowUpcomingMeetings() {
        AppTheme(coloringManager = appColoringManager) {
            // Pulling calls viewModel.refresh; the indicator stops only when a later state sets
            // loading back to false.
            val pullRefreshState = rememberPullRefreshState(loading, { viewModel.refresh() })
            Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
                LazyColumn {
                    items(meetings) { meeting ->
                        MeetingCard(meeting, eventCallbacks)
                    }
                }
                // Drawn after the LazyColumn inside the Box, so the indicator sits on top of the
                // list at its top centre.
                PullRefreshIndicator(loading, pullRefreshState, Modifier.align(Alignment.TopCenter))
            }
        }
    }

    /**
     * The factory ignores modelClass and always builds an UpcomingMeetingsViewModel from this
     * screen's context, hence the unchecked cast. ViewModelProvider returns the instance already
     * held in the activity's ViewModelStore, so create runs only when none exists there yet.
     */
    override fun createViewModel(): UpcomingMeetingsViewModel =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                upcomingMeetingsViewModelFactory.create(context) as T
        })[UpcomingMeetingsViewModel::class.java]

    companion object {
        /**
         * Key shared by the intent builders that write the context and the lazy property that
         * reads it back.
         */
        private const val CONTEXT_KEY = "context"

        /**
         * Private, so callers must go through one of the typed builders below, which always store
         * a context under CONTEXT_KEY.
         */
        private fun createIntent(context: Context, extras: Bundle): Intent {
            return Intent(context, UpcomingMeetingsActivity::class.java).apply {
                putExtras(extras)
            }
        }

        fun createUserIntent(
            context: Context,
            userId: String,
            eventId: String,
            eventPersonId: String
        ): Intent {
            val extras = Bundle().apply {
                putParcelable(
                    CONTEXT_KEY,
                    UpcomingMeetingActivityContext
                        .User(eventId, eventPersonId, userId)
                )
            }
            return createIntent(context, extras)
        }

        fun createExhibitorIntent(
            context: Context,
            exhibitorId: String,
            eventId: String
        ): Intent {
            val extras = Bundle().apply {
                putParcelable(
                    CONTEXT_KEY,
                    UpcomingMeetingActivityContext
                        .Exhibitor(eventId, exhibitorId)
                )
            }
            return createIntent(context, extras)
        }
    }
}
