/*
 * Shows one session's details as a list and turns the list's clicks into view-model calls, screen
 * navigation or activity launches. The session comes from the fragment arguments, and
 * updateProgram can replace it. onCreate hands it to the view model and starts the load. render
 * then fills the adapter, the offer hint and the last seen rating from each new state. One-off
 * events, the roundtable join state and the home-button and see-all signals from the communicator
 * arrive as separate streams. Before most screens are opened, a playing video at the top of the
 * list is moved into picture-in-picture, but only while this page has focus.
 */
package com.dravono.apps.feature.sessions.details

import android.app.ActivityManager
import android.app.PictureInPictureParams
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Rational
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dravono.apps.core.data.model.general.Discussion
import com.dravono.apps.core.data.model.video.UniversalVideoStream
import com.dravono.apps.core.ui.adapter.program.ProgramFormat
import com.dravono.apps.core.ui.base.generic.ProgressDialogFragment
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment
import com.dravono.apps.core.ui.utils.fragment.ImageDialogFragment
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.dravono.apps.feature.chat.video.VonageVideoActivity
import com.dravono.apps.feature.sessions.rate.RateSessionData
import com.dravono.apps.feature.sessions.rate.RateSessionFragmentArgs
import com.valsafen.android.internal.adapter.PlayerViewHolder
import com.valsafen.android.internal.adapter.ProgramAdapter
import com.valsafen.android.internal.adverts.AdvertBanner
import com.valsafen.android.internal.adverts.AdvertSection
import com.valsafen.android.internal.agenda.AgendaEvent
import com.valsafen.android.internal.agenda.AgendaListener
import com.valsafen.android.internal.cards.PeopleCard
import com.valsafen.android.internal.cards.PeopleCardItem
import com.valsafen.android.internal.cards.PeopleCardType
import com.valsafen.android.internal.common.isInPipMode
import com.valsafen.android.internal.u00.requireParcelable
import com.valsafen.android.internal.databinding.FragmentProgramBinding
import com.valsafen.android.internal.documents.Document
import com.valsafen.android.internal.download.DownloadManager
import com.valsafen.android.internal.events.EventView
import com.valsafen.android.internal.exhibitors.Exhibitor
import com.valsafen.android.internal.extensions.NavigationOptions
import com.valsafen.android.internal.extensions.navigate
import com.valsafen.android.internal.extensions.applyButtonColor
import com.valsafen.android.internal.extensions.applyRefreshColoring
import com.valsafen.android.internal.extensions.canScrollUp
import com.valsafen.android.internal.extensions.dp
import com.valsafen.android.internal.extensions.dp2px
import com.valsafen.android.internal.extensions.isPictureInPictureSupported
import com.valsafen.android.internal.extensions.openUrl
import com.valsafen.android.internal.extensions.toColorStateList
import com.valsafen.android.internal.extensions.toContextOrigin
import com.valsafen.android.internal.extensions.toRatingOrigin
import com.valsafen.android.internal.extensions.toVideoOrigin
import com.valsafen.android.internal.filter.DateInterval
import com.valsafen.android.internal.filter.ProgramListFilterPredicate
import com.valsafen.android.internal.filter.ProgramListFilters
import com.valsafen.android.internal.navigation.Navigator
import com.valsafen.android.internal.person.Person
import com.valsafen.android.internal.person.PersonPresentationModel
import com.valsafen.android.internal.program.JoiningRoundtable
import com.valsafen.android.internal.program.OfferItem
import com.valsafen.android.internal.factory.m0 as Program
import com.valsafen.android.internal.program.ProgramCommunicator
import com.valsafen.android.internal.program.ProgramParent
import com.valsafen.android.internal.program.ProgramState
import com.valsafen.android.internal.program.RatingSection
import com.valsafen.android.internal.programs.ProgramListItem
import com.valsafen.android.internal.programs.ProgramSection
import com.valsafen.android.internal.programs.QuizItem
import com.valsafen.android.internal.schedule.ScheduleSection
import com.valsafen.android.internal.sessions.ProgramFragmentDirections
import com.valsafen.android.internal.sessions.R
import com.valsafen.android.internal.share.ShareableContentNavigator
import com.valsafen.android.internal.sponsors.SponsorsSection
import com.valsafen.android.internal.subtitle.SubtitleBinder as ContextSubtitle
import com.valsafen.android.internal.theme.Coloring
import com.valsafen.android.internal.video.VideoCallParams
import com.valsafen.android.internal.video.VideoCallType
import com.valsafen.android.internal.injection.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Inject
import timber.log.Timber

/**
 * A fragment for displaying the details of a program.
 * It handles various user interactions such as enabling picture-in-picture mode,
 * navigating to linked programs and joining roundtables.
 */
@AndroidEntryPoint
class ProgramFragment : Hilt_ProgramFragment<ProgramState, ProgramViewModel>(), ProgramAdapter.Listener, AgendaListener,
    com.valsafen.android.internal.p60.o {

    /**
     * Shared signal channel: it carries the home-button presses and the see-all requests this
     * fragment listens to, and it receives the see-all requests this fragment sends.
     */
    @Inject
    lateinit var communicator: ProgramCommunicator

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var shareableContentNavigator: ShareableContentNavigator

    @Inject
    lateinit var downloadManager: DownloadManager

    /**
     * Kept so that later roundtable states reuse and dismiss the same dialog instead of stacking
     * new ones.
     */
    private var progressDialog: ProgressDialogFragment? = null
    /**
     * Rating of the first RatingSection in the last rendered state, or null when it has none;
     * onRateClicked passes it on.
     */
    private var savedRating: Float? = null
    /**
     * Gates picture-in-picture: set by onFocusChanged and set to true again in onResume.
     */
    private var isFocused = false
    private val disposables = CompositeDisposable()

    /**
     * Created once per fragment instance and attached again to each new view in onViewCreated.
     */
    private val adapter = ProgramAdapter(this)
    /**
     * Read once on first use, so later changes to the arguments do not affect it.
     */
    private val displayHint by lazy { requireArguments().getBoolean(KEY_DISPLAY_HINT) }
    /**
     * Read from the arguments: the program the fragment was created with, or the one passed
     * later to updateProgram (the session shown).
     */
    private val program get() = requireArguments().requireParcelable<Program>(KEY_PROGRAM)
    /**
     * Compose state: the banner composition reads it, so setting a new value redraws or clears the
     * banner.
     */
    private val advertSectionState = mutableStateOf<AdvertSection?>(null)
    /**
     * The block releases the player in the first row and detaches the adapter from the old list,
     * so the shared adapter does not stay attached to a dead view.
     */
    private var binding by viewBinding<FragmentProgramBinding> {
        findPlayerViewHolder()?.player?.release()
        it.recyclerView.adapter = null
    }

    override fun createViewModel() = ViewModelProvider(this)[ProgramViewModel::class.java]

    override fun scrollToTop() {
        binding.recyclerView.stopScroll()
        binding.nestedScrollView.smoothScrollTo(0, 0)
    }

    override fun getListHeight(): Int = binding.recyclerView.height

    override fun canScrollContentUp(): Boolean = binding.recyclerView.canScrollUp()

    // True while the program title in the list header is still within the scrolled area.
    override fun isTitleVisible(): Boolean {
        // Example: hint shown 120 px tall plus a 16-unit spacing of 48 px, title at y 200 and 60
        // px tall, so the limit is 200 + 60 + 168 = 428; a scrollY of 400 counts as visible and
        // 430 does not.
        val currentScroll = binding.nestedScrollView.scrollY
        val offerInfoHeight = if (binding.offerHint.root.isVisible) {
            binding.offerHint.root.height + (context?.dp2px(16f) ?: 0)
        } else {
            0
        }
        // Only the first row is searched; when it is not laid out or has no title view, y and
        // height fall back to 0 and only the hint height is left.
        val titleView = binding.recyclerView.layoutManager?.findViewByPosition(0)?.findViewById<TextView>(R.id.programTitle)
        val desiredOriginY = titleView?.y?.toInt() ?: 0
        val desiredHeight = titleView?.height ?: 0
        val offset = desiredHeight + desiredOriginY
        return currentScroll <= offset + offerInfoHeight
    }

    override fun onFocusChanged(isFocused: Boolean) {
        super.onFocusChanged(isFocused)
        this.isFocused = isFocused
    }

    /**
     * The arguments are rewritten first so that the program getter, the header and later
     * navigation all see the new session before the reload starts.
     */
    fun updateProgram(program: Program) {
        requireArguments().putParcelable(KEY_PROGRAM, program)
        viewModel.setProgram(program)
        viewModel.load()
        // Cleared so that rows recycled from the previous session are not reused for the new one.
        binding.recyclerView.recycledViewPool.clear()
    }

    fun setAdvertSection(advertSection: AdvertSection?) {
        advertSectionState.value = advertSection
    }

    // region parent
    private fun tryEnterPictureInPicture(): Boolean {
        // Not focused means another page is in front, so its player must not take over the window.
        if (!isFocused) return false
        return findPlayerViewHolder()?.let {
            val canEnter = it.canEnterPictureInPicture()
            // Both the device check and the holder's own check must pass; otherwise nothing
            // changes and false is returned, so a caller such as handleBackPressed falls through.
            if (requireActivity().isPictureInPictureSupported() && canEnter) {
                it.prepareForPictureInPicture()
                // The fixed 16:9 ratio sizes the floating window for the video.
                requireActivity().enterPictureInPictureMode(
                    PictureInPictureParams.Builder()
                        .setAspectRatio(Rational(16, 9))
                        .build()
                )
                return true
            } else {
                return false
            }
        } ?: false
    }

    /**
     * When no player holder is found, the method returns before onPictureInPictureChanged is
     * called.
     */
    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        findPlayerViewHolder()?.let {
            if (!isInPictureInPictureMode) {
                // Only on leaving picture-in-picture: the holder is told first, then the launcher
                // task is brought back to the front.
                it.onPictureInPictureExited()
                bringAppToFront(requireContext())
            }
        } ?: return
        onPictureInPictureChanged(isInPictureInPictureMode)
    }

    // Moves the task that was started from the launcher back to the front.
    private fun bringAppToFront(appContext: Context) {
        val activityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the first task whose base intent has the launcher category is moved; when none
        // matches, nothing happens.
        for (task in activityManager.appTasks) {
            val categories = task.taskInfo.baseIntent.categories
            if (categories != null && categories.contains(Intent.CATEGORY_LAUNCHER)) {
                task.moveToFront()
                break
            }
        }
    }

    private fun findProgramParent(): ProgramParent? = parentFragment as? ProgramParent

    /**
     * Only adapter position 0 is checked, so the player is found only while it is the first row
     * and that row is bound.
     */
    private fun findPlayerViewHolder(): PlayerViewHolder? =
        binding.recyclerView.findViewHolderForAdapterPosition(0) as? PlayerViewHolder
    // endregion

    //region program action
    override fun onProgramBookmarkClicked(program: ProgramListItem) {
        viewModel.toggleBookmark(program)
    }

    override fun onSeeAllProgramsClicked() {
        // Sends true on the channel that observeSeeAllPrograms listens to; the resumed page does
        // the navigation.
        communicator.showPrograms(true)
    }

    override fun onProgramClicked(
        program: ProgramListItem,
        allProgram: List<ProgramListItem>,
        index: Int,
        section: ProgramSection?,
    ) {
        viewModel.openProgram(program.id, allProgram, index, section)
    }

    override fun onLinkClicked(url: String) {
        appNavigator.openUrl(this, url)
    }

    override fun onRetryClicked() {
        viewModel.retry()
    }

    override fun onScheduleSectionClicked(section: ScheduleSection) {
        // The getter is read at click time, so a session set by updateProgram is the one used.
        val programId = program.id
        findNavController().navigate(
            ProgramFragmentDirections.actionProgramFragmentToPickScheduleBottomSheetFragment(
                viewModel.filter,
                programId,
            ),
        )
    }

    override fun onWatchReplayClicked() {
        viewModel.watchReplay()
    }

    override fun onJoinWaitingListClicked() {
        viewModel.joinWaitingList()
    }

    override fun onAddToCalendarClicked() {
        viewModel.addToCalendar()
    }

    override fun onUnregisterClicked() {
        viewModel.unregister()
    }

    override fun onRegisterClicked() {
        viewModel.register()
    }

    override fun onShareClicked() {
        viewModel.share()
    }

    override fun onPlaceClicked() {
        viewModel.openPlace()
    }

    override fun onTimeConflictClicked() {
        viewModel.showTimeConflict()
    }

    override fun onDiscussionClicked(
        discussion: Discussion,
        videoStream: UniversalVideoStream?,
        imageUrl: String?,
    ) {
        // The stream is dropped to null when the view model reports it as unavailable, so the
        // discussion screen receives no stream to play.
        val configVideoStream =
            videoStream?.takeIf(viewModel::isStreamAvailable)
        findNavController().navigate(
            ProgramFragmentDirections.actionProgramFragmentToDiscussionFragment(
                discussion,
                configVideoStream,
                imageUrl,
            ),
        )
    }

    override fun onJoinRoundtableClicked() {
        viewModel.joinRoundtable()
    }

    override fun onQuizClicked(item: QuizItem) {
        // Opens the quizzes for the whole session, whatever quiz item was clicked.
        findNavController().navigate(
            ProgramFragmentDirections.actionProgramFragmentToQuizzesFragment(
                program.id,
                program.name,
                program.analyticsContext,
            ),
        )
    }

    override fun onPeopleCardClicked(card: PeopleCard<Person>) {
        val directions = when (card.type) {
            PeopleCardType.ATTENDEES -> ProgramFragmentDirections.actionProgramFragmentToAttendeeSearchFragment(
                program.id,
                program.analyticsContext,
            )
            PeopleCardType.SPEAKERS -> {
                // Only Entry items count. Exactly one entry gives that speaker's title; zero or
                // two or more give the generic speakers string.
                val speakers = card.items.filterIsInstance<PeopleCardItem.Entry>()
                val title =
                    if (speakers.size == 1) speakers.first().title else getString(R.string.speakers)
                ProgramFragmentDirections.actionProgramFragmentToSpeakerSearchFragment(program.id, viewModel.filter, title)
            }
            else -> return
        }
        findNavController().navigate(directions)
    }

    /**
     * Agenda clicks from the list are ignored here.
     */
    override fun onAgendaEventClicked(event: AgendaEvent) = Unit

    /** The conflict sheet may have changed the agenda: the session is loaded again. */
    override fun e2(event: com.valsafen.android.internal.p60.ConflictEvent) = viewModel.load()

    /**
     * Sponsors section clicks are ignored here.
     */
    override fun onSponsorsSectionClicked(section: SponsorsSection) = Unit

    override fun onEventViewClicked(eventView: EventView) {
        viewModel.openEvent(eventView.eventId)
    }

    override fun onPersonClicked(person: Person, people: List<Person>, index: Int) {
        // Without an attached context the click is ignored entirely, including the
        // picture-in-picture attempt.
        val context = context ?: return
        tryEnterPictureInPicture()
        // Every person is converted, so the index keeps pointing at the clicked person in the new
        // list.
        val personPresentationModels = people.map { PersonPresentationModel.from(it) }
        // The new-document flag opens the people screen as a separate recents entry, next to the
        // floating player.
        navigator.peopleIntent(context, personPresentationModels, index)
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT) }
            .let(::startActivity)
    }

    override fun onExhibitorClicked(
        exhibitor: Exhibitor,
        allExhibitors: List<Exhibitor>,
        index: Int,
    ) {
        // Same pattern as onPersonClicked: no context means no action, and otherwise the player is
        // moved before the exhibitor screen opens.
        val context = context ?: return
        tryEnterPictureInPicture()
        navigator.exhibitorsIntent(context, allExhibitors, index)
            .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT) }
            .let(::startActivity)
    }

    override fun onExhibitorBookmarkClicked(exhibitor: Exhibitor, isBookmarked: Boolean) {
        viewModel.toggleExhibitorBookmark(exhibitor)
    }

    override fun onDocumentClicked(document: Document) {
        // The document opens first; then the view model is told it was opened.
        WebViewActivity.buildIntent(
            context = requireContext(),
            url = document.url,
            title = document.title,
        ).also(::startActivity)
        viewModel.onDocumentOpened(document.id)
    }

    override fun onDownloadClicked(url: String) {
        downloadManager.download(
            url,
            getString(R.string.download_title),
            getString(R.string.download_description),
        )
    }

    override fun onImageClicked(url: String) {
        // Shown on the child fragment manager, so the dialog belongs to this fragment.
        ImageDialogFragment.newInstance(url.toUri()).show(childFragmentManager, null)
    }

    private fun handleProgramEvents(programEvent: ProgramEvents) {
        when (programEvent) {
            is ProgramEvents.ProgramListFilterCoInPlanningAgenda -> {
                // Opens a session list filtered to the day of sessionsStartDated and to the
                // event's type, titled with the program filter string.
                startActivity(
                    navigator.programListIntent(
                        context = requireContext(),
                        filter = ProgramListFilters.create(
                            programEvent.source,
                            ProgramListFilterPredicate(
                                predicateInDateInterval = DateInterval.Day(programEvent.sessionsStartDated),
                                predicateType = programEvent.type,
                                predicateEventDiscriminator = getString(R.string.program_filter_title),
                            ),
                        ),
                    )
                )
            }

            is ProgramEvents.OpenProgramInCarousel -> {
                // Each branch that opens another screen first tries picture-in-picture, so the
                // video keeps playing over it.
                tryEnterPictureInPicture()
                openProgramCarousel(
                    programs = programEvent.list,
                    selectedIndex = programEvent.startOnIndex,
                )
            }

            is ProgramEvents.NavigateToLinkedProgram -> {
                openLinkedProgram(programEvent = programEvent)
            }

            is ProgramEvents.TimeConflictDetected -> {
                showTimeConflict(programEvent = programEvent)
            }

            is ProgramEvents.ShareContent -> {
                shareableContentNavigator.share(
                    context = requireContext(),
                    content = programEvent.content,
                )
            }

            is ProgramEvents.AddToCalendar -> programEvent.entry.addToCalendar(requireContext())

            is ProgramEvents.OpenPlaceOnMap -> {
                tryEnterPictureInPicture()
                startActivity(navigator.placeOnMapIntent(requireContext(), programEvent.eventId, programEvent.place))
            }
        }
    }

    private fun openLinkedProgram(programEvent: ProgramEvents.NavigateToLinkedProgram) {
        tryEnterPictureInPicture()
        // The link is resolved by the app navigator with the origin from the event, and each
        // started activity gets the new-document flag.
        appNavigator.navigate(
            this,
            programEvent.link,
            NavigationOptions(null, origin = programEvent.origin),
        ) { it.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT) }
    }

    private fun showTimeConflict(programEvent: ProgramEvents.TimeConflictDetected) {
        // The sheet is a child of this fragment; after it reports a conflict change, e2 reloads
        // the session.
        TimeConflictBottomSheetFragment.newSessionConflict(programEvent.eventId, programEvent.program.id)
            .show(childFragmentManager, null)
    }

    private fun openProgramCarousel(programs: List<ProgramListItem>, selectedIndex: Int) {
        val intent = ProgramCarouselActivity.forPrograms(requireContext(), programs, selectedIndex)
        // New-document together with multiple-task starts the carousel in a fresh task each time,
        // even if one is already open.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        startActivity(intent)
    }

    private fun onRoundtableState(roundtable: JoiningRoundtable) {
        // While loading, the saved dialog is reused, and it is shown only when it is not already
        // visible, so repeated loading states do not show it twice.
        if (roundtable.isLoading) {
            val dialog = progressDialog ?: ProgressDialogFragment.createMinimal()
            if (!dialog.isVisible) {
                dialog.show(childFragmentManager, null)
            }
            progressDialog = dialog
        } else {
            // Any state that is not loading closes the dialog and clears it, so the next loading
            // state builds a new one.
            progressDialog?.dismiss()
            progressDialog = null
        }
        // The call starts only when both a context and join info are present; a state without info
        // just updates the dialog.
        val context = context ?: return
        val info = roundtable.info ?: return
        // Audio-only rooms use the audio roundtable call type; all others use the full roundtable
        // type.
        val callType = if (info.isAudioOnly) VideoCallType.ROUNDTABLE_AUDIO else VideoCallType.ROUNDTABLE
        val params = VideoCallParams(
            info.sessionId,
            info.token,
            info.apiKey,
            info.name,
            callType,
            viewModel.eventId,
            info.userId,
            info.isHost,
        )
        startActivity(VonageVideoActivity.newIntent(context, params, program.analyticsContext.toVideoOrigin()))
    }
    //endregion

    //region common
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading here, and not in onViewCreated, happens once per fragment instance, so a
        // recreated view reuses the loaded state.
        viewModel.setProgram(program)
        viewModel.load()
        // Passed as it is now; render passes it again after each state, in case loading changes
        // it.
        headerController.setEventId(viewModel.eventId)
        // This subscription lives from onCreate to onDestroy, not with the view. A home press can
        // therefore arrive while no view exists, and is then ignored.
        disposables.add(
            communicator.homeButtonPressed.subscribeBy(
                onError = { Timber.e(it, "Error subscribing to home button pressed!") },
                onNext = {
                    if (it && view != null) tryEnterPictureInPicture()
                },
            ),
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes only what onCreate put into this composite.
        disposables.dispose()
    }

    /**
     * Reads the binding, so it can only run while a view exists.
     */
    override fun applyColoring(coloring: Coloring) {
        super.applyColoring(coloring)
        binding.refreshLayout.applyRefreshColoring(coloring)
        adapter.setColoring(coloring)
        binding.offerHint.hintContainer.backgroundTintList = coloring.primaryColor.toColorStateList()
        binding.offerHint.goButton.applyButtonColor(coloring.primaryColor)
        binding.offerHint.hintText.setTextColor(coloring.primaryColor)
    }

    private fun setupBannerContent() {
        // The composition is disposed with the view's lifecycle, not the fragment's, because the
        // container belongs to the view.
        binding.bannerContainer.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner.lifecycle),
        )
        binding.bannerContainer.setContent {
            // With no advert section, the composition draws nothing and the container stays empty.
            advertSectionState.value?.let { advertSection ->
                AdvertBanner(
                    subtitleBanner = advertSection.banner,
                    onClick = { findProgramParent()?.openAdvert(advertSection.link) },
                )
            }
        }
    }

    /**
     * The binding is stored before the view is returned, so onViewCreated and later callbacks can
     * read it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentProgramBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The subtitle is derived from the session's analytics context and pushed to the header
        // whenever the binder delivers one.
        ContextSubtitle.bind(this, program.analyticsContext.toContextOrigin()) { contextSubtitle ->
            headerController.setSubtitle(contextSubtitle)
        }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.refreshLayout.setOnRefreshListener {
            // A pull refreshes the parent, when there is one, as well as this session.
            findProgramParent()?.refresh()
            viewModel.load()
        }
        val iconRes =
            if (program.format == ProgramFormat.ON_DEMAND) R.drawable.ic_on_demand else R.drawable.ic_live
        // The hint string is combined with the chosen icon by dp.
        binding.offerHint.hintText.text = getString(R.string.program_offer_hint).dp(view.context, intArrayOf(iconRes))
        binding.offerHint.goButton.setOnClickListener { viewModel.onGoButtonClicked() }
        binding.nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener {
                    // Reports the change since the last callback: scrolling from 250 to 300 sends
                    // +50, and scrolling back sends -50; nothing is sent when no listener is set.
                    _, _, scrollY, _, oldScrollY ->
                onContentScrolled?.invoke(scrollY - oldScrollY)
            },
        )

        // roundtable handling
        addDisposable(
            viewModel.roundtableState
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { Timber.e(it, "Error observing roundtable state") },
                    onNext = ::onRoundtableState,
                ),
        )
        // Tied to the view's lifecycle, so events are handled only while a view exists.
        viewModel.programEvents.observe(viewLifecycleOwner, ::handleProgramEvents)
        setupBannerContent()
        observeSeeAllPrograms()
    }

    /**
     * "See all" of the related sessions asks the communicator for the session list; the page in
     * front answers it with the list of the sessions linked to its session.
     */
    private fun observeSeeAllPrograms() {
        // Only the resumed page reacts, so with several session pages alive only one navigates.
        addDisposable(
            communicator.programsShown
                .filter { it && isResumed }
                .subscribeBy(
                    onError = { Timber.e(it, "Error observing the session list request") },
                    onNext = {
                        communicator.showPrograms(false)
                        val eventId = viewModel.eventId ?: return@subscribeBy
                        findNavController().navigate(
                            R.id.navigation_linked_programs,
                            com.dravono.apps.feature.sessions.linked.LinkedProgramListFragment.args(eventId, program.id),
                        )
                    },
                ),
        )
    }

    override fun onStart() {
        super.onStart()
        // Each lifecycle step is forwarded to the view model, which receives the
        // picture-in-picture state at pause and stop.
        viewModel.onScreenStarted()
    }

    override fun onResume() {
        super.onResume()
        // Focus is restored on resume, so picture-in-picture can be entered again after another
        // screen closes.
        isFocused = true
        viewModel.onScreenResumed()
        resumePlayer()
    }

    override fun handleBackPressed(): Boolean {
        // Back first tries to move the video into picture-in-picture; only when that fails does
        // the base class handle it.
        return tryEnterPictureInPicture() || super.handleBackPressed()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onScreenPaused(isInPipMode())

        // Pause the player unless it keeps playing in picture-in-picture mode.
        if (!isInPipMode()) {
            pausePlayer()
        }
    }

    private fun pausePlayer() {
        findPlayerViewHolder()?.let {
            // The position is saved before pausing, so the player can continue from the same spot
            // later.
            it.savePosition()
            it.player.pause()
        }
    }

    private fun resumePlayer() {
        // Does nothing when no player holder is at position 0.
        findPlayerViewHolder()?.player?.resume()
    }

    override fun onStop() {
        // Here the player is paused whatever the picture-in-picture state is, and the view model
        // is told both that state and the focus.
        pausePlayer()
        viewModel.onScreenStopped(isInPipMode(), isFocused)
        super.onStop()
    }

    override fun render(state: ProgramState) {
        // The adapter gets the full item list from each state.
        adapter.setItems(state.items)
        binding.refreshLayout.isRefreshing = state.isRefreshing

        headerController.setEventId(viewModel.eventId)

        // nudge the list down and back up by one pixel
        with(binding.recyclerView) {
            // The net scroll is zero; the nudge only triggers the list's scroll handling after the
            // items change.
            scrollBy(0, 1)
            scrollBy(0, -1)
        }

        // contextual offer visibility
        val hasOffer = state.items
            .filterIsInstance<OfferItem>()
            .firstOrNull()
            ?.hasOffer ?: false
        // All five must hold: hint enabled in the state, requested through the arguments, offer in
        // the items, and enabled and available in the view model.
        val shouldDisplay =
            state.isHintEnabled && displayHint && hasOffer && viewModel.isOfferHintEnabled && viewModel.isOfferAvailable
        // Visibility is set only when it differs, so unchanged states cause no extra layout pass.
        if (binding.offerHint.root.isVisible != shouldDisplay) {
            binding.offerHint.root.isVisible = shouldDisplay
        }

        savedRating = state.items
            .filterIsInstance<RatingSection>()
            .firstOrNull()
            ?.rating
    }

    override fun onRateClicked(section: RatingSection) {
        val eventId = viewModel.eventId
        // A missing rating is sent as 0f, while savedRating keeps null when the last state had no
        // rating section.
        val rateSessionData = RateSessionData(
            program.id,
            eventId,
            section.rating ?: 0f,
            section.ratingState,
            savedRating,
        )
        val analyticsData = program.analyticsContext.toRatingOrigin()
        val direction = RateSessionFragmentArgs(
            rateSessionData,
            analyticsData,
        )
        // Navigates by destination id with a bundle built from RateSessionFragmentArgs.
        findNavController().navigate(
            R.id.rateSessionFragment,
            direction.toBundle(),
        )
    }
    //endregion

    companion object {
        // bundle keys
        private const val KEY_PROGRAM = "key_program"
        /**
         * Both keys are written by newInstance; KEY_PROGRAM is written again by updateProgram.
         */
        private const val KEY_DISPLAY_HINT = "key_display_hint"

        /**
         * displayHint defaults to false, which keeps the offer hint hidden whatever the other
         * conditions are.
         */
        fun newInstance(program: Program, displayHint: Boolean = false) =
            ProgramFragment().apply {
                // Storing the values in the arguments lets them survive the fragment being
                // recreated.
                arguments = Bundle().apply {
                    putParcelable(KEY_PROGRAM, program)
                    putBoolean(KEY_DISPLAY_HINT, displayHint)
                }
            }
    }

}
