/*
 * Shows one person's profile as a scrolling list of cards and turns user actions into view-model
 * calls or screen changes. In onCreate the parcelable person from the arguments goes to
 * PersonViewModel, which is then refreshed. Each PersonCardState comes back through renderState.
 * That method fills the adapter and drives the blocked-profile panel, the options menu, the
 * progress dialog and a qualification prompt laid over the activity's content view. One-shot
 * PersonEvents from the view model go through handlePersonEvent to dialogs, activities or
 * navigation, while the many short overrides at the end forward adapter clicks. The reloadOnResume
 * flag is set before leaving for screens that can change the profile and is used up, with a single
 * refresh, in onStart or in e2.
 */
package com.dravono.apps.feature.people.person

import android.Manifest
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dravono.apps.core.common.requireParcelable
import com.dravono.apps.core.ui.base.bottomsheet.BottomSheetMenuResultFragment
import com.dravono.apps.core.ui.base.generic.ProgressDialogFragment
import com.dravono.apps.core.ui.fragment.timeconflictbottomsheet.TimeConflictBottomSheetFragment
import com.dravono.apps.core.ui.utils.MeetingRequestSuccessNavigation
import com.dravono.apps.core.ui.utils.fragment.ImageDialogFragment
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.dravono.apps.core.ui.web.web.WebViewContext
import com.dravono.apps.data.model.PersonContext
import com.dravono.apps.feature.myvisits.meet.MeetingRequestParams
import com.dravono.apps.feature.myvisits.meet.MeetingRequestTarget
import com.dravono.apps.feature.myvisits.meet.MeetingRequestTargetParticipant
import com.dravono.apps.feature.myvisits.meet.invitation.MeetingRequestParticipantsFragmentArgs
import com.dravono.apps.feature.people.PeopleCarouselActivity
import com.dravono.apps.feature.people.PersonFragmentDirections
import com.dravono.apps.feature.people.R
import com.dravono.apps.feature.people.databinding.FragmentUserBinding
import com.dravono.apps.feature.people.edit.EditProfileActivity
import com.dravono.apps.feature.people.mask.Mask
import com.dravono.apps.feature.people.mask.NoMask
import com.dravono.apps.feature.people.mask.ProfileMask
import com.valsafen.android.internal.e70.X
import com.valsafen.android.internal.e70.a
import com.valsafen.android.internal.e70.c
import com.valsafen.android.internal.e70.e
import com.valsafen.android.internal.e70.f
import com.valsafen.android.internal.e70.y0
import com.valsafen.android.internal.yq0.v
import com.valsafen.android.internal.extensions.themed

/**
 * The fragment passes itself twice to the adapter, so the two interfaces listed here are answered
 * by the overrides in the callbacks region.
 */
@com.valsafen.android.internal.xk0.b
public class PersonFragment : Hilt_PersonFragment<PersonCardState, PersonViewModel>(),
    com.valsafen.android.internal.hc0.y.a,
    com.valsafen.android.internal.p60.o {

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so the same instance is
     * returned across configuration changes while the fragment is kept.
     */
    public override fun createViewModel(): PersonViewModel {
        return ViewModelProvider(this).get(PersonViewModel::class.java)
    }

    /**
     * A lateinit property; reading it before it has been assigned throws
     * UninitializedPropertyAccessException. onViewCreated subscribes to this communicator's mask
     * stream.
     */
    @com.valsafen.android.internal.tr0.a
    lateinit var maskedPersonCommunicator: com.valsafen.android.internal.zb0.i

    @com.valsafen.android.internal.tr0.a
    lateinit var downloadManager: com.valsafen.android.internal.t00.g

    @com.valsafen.android.internal.tr0.a
    lateinit var peopleNavigator: com.valsafen.android.internal.nb0.d

    @com.valsafen.android.internal.tr0.a
    lateinit var deeplinkGenerator: com.valsafen.android.internal.e70.o

    @com.valsafen.android.internal.tr0.a
    lateinit var shareableContentNavigator: com.valsafen.android.internal.n70.c

    /**
     * Null means no prompt view is attached. The view lives in the activity's content root, not in
     * this fragment's layout, so hideQualificationPrompt must remove it explicitly.
     */
    private var qualificationPrompt: QualificationPromptComposeView? = null

    /**
     * The trailing block receives the binding. It removes the prompt overlay and sets the
     * RecyclerView's adapter to null, so the adapter field, which outlives each view, no longer
     * holds the old list view.
     */
    private var binding: FragmentUserBinding by com.valsafen.android.internal.c50.a(this) {
        hideQualificationPrompt()
        it.recyclerView.adapter = null
    }

    /**
     * Created once for each fragment instance and reattached to each new RecyclerView in
     * onViewCreated.
     */
    private val adapter = com.valsafen.android.internal.hc0.y(this, this)

    /**
     * Non-null from the moment a loading state shows the dialog until the next non-loading Loaded
     * state dismisses it.
     */
    private var progressDialog: ProgressDialogFragment? = null

    /**
     * Holds the last ProfileMask received; openMaskedProfile does nothing while this is null.
     */
    private var profileMask: ProfileMask? = null
    /**
     * Makes sure the auto-scroll to a meeting feedback section happens only once; pull-to-refresh
     * clears it so the next refresh may scroll again.
     */
    private var scrolledToTop = false
    /**
     * Set just before leaving for screens whose result can change this profile. onStart and the e2
     * event refresh once when it is set, then clear it.
     */
    private var reloadOnResume = false
    /**
     * Read by onCreateOptionsMenu and changed only through updateMenuVisibility, which also
     * invalidates the menu.
     */
    private var showMenu = false

    /**
     * Read lazily on first use, which is viewModel.init in onCreate. requireArguments throws
     * IllegalStateException if no bundle was set, and newInstance is what puts ARG_USER into it.
     */
    private val personEntity: com.valsafen.android.internal.u60.h by lazy {
        requireArguments().requireParcelable<com.valsafen.android.internal.u60.h>(ARG_USER)
    }

    /**
     * Three lambdas handed to the qualification prompt view in addQualificationPrompt: a chosen
     * event id, a chosen exhibitor id, and a dismissal, each forwarded to its view-model method.
     */
    private val personVmCallbacks = com.valsafen.android.internal.zb0.f0(
        { eventId: String -> viewModel.onQualifyEventChanged(eventId) },
        { exhibitorId: String -> viewModel.onQualifyExhibitorChanged(exhibitorId) },
        { viewModel.onVCardDismissed() },
    )

    /**
     * Registered in a field initializer because registerForActivityResult has to be called before
     * the fragment is created. Only RESULT_OK reacts, showing the pf_generic_error text and
     * reloading; every other result code is ignored.
     */
    private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val text = getString(R.string.pf_generic_error)
            com.valsafen.android.internal.s70.a.b(text, binding.root).m0()
            viewModel.refresh()
        }
    }

    /**
     * Answers the WRITE_EXTERNAL_STORAGE request made on older Android versions. When the request
     * is denied and the system still wants a rationale, the rationale text is shown; a denial with
     * no rationale wanted passes silently.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            viewModel.onStorageAccessGranted()
        } else {
            if (requireActivity().shouldShowRequestPermissionRationale(STORAGE_PERMISSION)) {
                com.valsafen.android.internal.d70.b().b(
                    this,
                    R.string.pf_download_rationale
                )
            }
        }
    }

    // region lifecycle

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate must run first so the view model and injected fields are ready before the
        // calls below.
        super.onCreate(savedInstanceState)
        // Informs the system that this fragment has menu items so that it will call back to onOptionsItemSelected.
        setHasOptionsMenu(true)
        // The result is discarded; the call only fails fast with IllegalStateException when the
        // fragment was built without an arguments bundle.
        requireArguments()
        // init has to come before refresh so the view model knows which person to load.
        viewModel.init(personEntity)
        viewModel.refresh()
        // Puts the profile name on the toolbar before the first state arrives; renderState calls
        // this again on every state.
        updateSubtitle()
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root itself. The
        // binding is stored before the root is returned, so onViewCreated can use it.
        return FragmentUserBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Subtitle binding starts before the list is set up; it is skipped when neither the person
        // nor the view model gives a context.
        observeContext()

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // ITEM_SPACING (4f) is passed as both the general spacing and the bottom spacing for each
        // item.
        binding.recyclerView.addItemDecoration(
            com.valsafen.android.internal.k50.i(view.context, ITEM_SPACING, bottom = ITEM_SPACING)
        )
        // Decoration drawn before each card,
        // except before items whose view types are listed in ignoredViewTypes.
        val ignoredViewTypes = adapter.H()
        val dividerDecoration = com.valsafen.android.internal.cc0.a().a(
            com.valsafen.android.internal.cc0.d(
                com.valsafen.android.internal.m8.d.g(requireContext(), R.color.person_divider),
                resources.getDimension(R.dimen.person_divider_height),
            )
        )
        binding.recyclerView.addItemDecoration(
            com.valsafen.android.internal.cc0.b(dividerDecoration) { viewType -> !ignoredViewTypes.contains(viewType) }
        )

        // The delta is positive when the content scrolls down, e.g. scrollY 150 after 120 reports
        // 30, and negative when scrolling back.
        binding.recyclerView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            // Reports the vertical scroll delta
            onContentScrolled(scrollY - oldScrollY)
        }

        // Clearing scrolledToTop lets a meeting feedback section in the refreshed list trigger the
        // scroll to the top once more.
        binding.refreshLayout.setOnRefreshListener {
            scrolledToTop = false
            viewModel.refresh()
        }

        // Errors in the mask stream only reach onMaskProfileError, which logs them; profileMask
        // keeps its last value.
        addDisposable(
            maskedPersonCommunicator.maskChanges().v(
                onError = this::onMaskProfileError,
                onNext = this::onMaskProfile,
            )
        )

        // viewLifecycleOwner stops the observation when the view is destroyed, so a recreated view
        // registers once and gets no duplicate events.
        viewModel.personEvent.observe(viewLifecycleOwner, ::handlePersonEvent)

        // Get notified when clicking on the options in the bottom sheet menu.
        com.valsafen.android.internal.d50.j.d(this, OVERFLOW_PREFIX) { _: com.valsafen.android.internal.zb0.e, id: Int ->
            when (id) {
                // The ids match items of menu_person_overflow, the menu that onOptionsItemSelected
                // opens with the same OVERFLOW_PREFIX; other ids are ignored.
                R.id.menu_item_block -> viewModel.onBlockUserSelected()
                R.id.menu_item_add_contacts -> viewModel.onContactsSelected()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // When showMenu is false, the menu from the super call is left empty; updateMenuVisibility
        // invalidates the menu so this runs again after showMenu changes.
        if (showMenu) {
            inflater.inflate(R.menu.menu_person, menu)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Opens the overflow as a bottom sheet instead of a drop-down. Its result comes back
            // through the listener registered in onViewCreated under OVERFLOW_PREFIX, so both
            // places must use the same prefix.
            R.id.action_options -> {
                val optionsMenu = BottomSheetMenuResultFragment(
                    menuRes = R.menu.menu_person_overflow,
                    identifier = com.valsafen.android.internal.zb0.e(),
                    requestKeyPrefix = OVERFLOW_PREFIX,
                    uiParams = com.valsafen.android.internal.d50.g(true)
                )
                optionsMenu.show(childFragmentManager, OVERFLOW_MENU_TAG)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including the return from activities opened after the flag was set;
        // the flag is cleared whether or not it was set.
        if (reloadOnResume) viewModel.refresh()
        reloadOnResume = false
    }

    override fun onFocusChanged(focused: Boolean) {
        super.onFocusChanged(focused)
        // Only gaining focus saves the scroll; losing focus does nothing here.
        if (focused) viewModel.onSaveScroll()
    }

    override fun applyColoring(coloring: com.valsafen.android.internal.b50.a) {
        super.applyColoring(coloring)
        // The same coloring goes to the adapter's cards and to the pull-to-refresh indicator.
        adapter.D(coloring)
        binding.refreshLayout.themed(coloring)
    }

    override fun scrollableContentHeight(): Int {
        // Reports the RecyclerView's view height, not the height of all its content.
        return binding.recyclerView.height
    }

    override fun isListAtTop(): Boolean {
        // canScrollVertically(-1) is false once nothing is left above, which means the list is at
        // the top.
        return !binding.recyclerView.canScrollVertically(-1)
    }

    override fun isHeaderInView(): Boolean {
        // The cast relies on the LinearLayoutManager set in onViewCreated.
        val firstVisiblePosition = (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        val headerIndex = adapter.x().indexOfFirst { it is PersonState }
        // With the header at index 1, first visible 0 gives true and first visible 3 gives false;
        // with no PersonState element, headerIndex is -1 and the header counts as in view.
        return headerIndex < 0 || firstVisiblePosition <= headerIndex
    }

    // region PersonCardState

    public override fun renderState(state: PersonCardState) {
        // The blocked-profile panel shows only for the Empty state; any other state hides it.
        binding.blockedProfile.blockedProfileContainer.isVisible = state is PersonCardState.Empty

        updateSubtitle()

        // Any state that is neither Empty nor Loaded only updates the subtitle and hides the
        // blocked panel.
        if (state == PersonCardState.Empty) {
            showBlockedState()
        } else if (state is PersonCardState.Loaded) {
            onRenderState(state)
        }
    }

    private fun onRenderState(state: PersonCardState.Loaded) {
        // Decides the menu on each Loaded state; updateMenuVisibility returns early when the value
        // has not changed.
        updateMenuVisibility(state.showBlockMenu)

        binding.refreshLayout.isRefreshing = state.isRefreshing

        // The list is rebuilt from the whole state each time, not patched.
        val listItems = buildListItems(state)

        adapter.G(listItems)

        // Scrolls once so the feedback section at position 0 becomes visible; later renders with
        // the section stay where the user scrolled until pull-to-refresh resets the flag.
        if (listItems.any { it is UserMeetingFeedbackSection } && !scrolledToTop) {
            scrolledToTop = true
            scrollToTop()
        }

        if (state.isLoading) {
            // Keeps at most one dialog instance, shown once: a later loading state, even one that
            // comes before the dialog is on screen, shows no second one.
            if (progressDialog == null) {
                progressDialog = ProgressDialogFragment.createMinimal()
                progressDialog?.show(childFragmentManager, null)
            }
        } else {
            // Setting the field to null lets a later loading state create and show a new dialog.
            progressDialog?.dismiss()
            progressDialog = null
        }

        if (state.isDeleted) {
            // isAdded keeps a detached fragment from finishing an activity that is no longer its
            // host.
            if (isAdded) activity?.finish()
        }

        state.message?.let { message ->
            context?.y0(message, 0)
        }

        // A non-null prompt creates or updates the overlay; a null one removes it.
        state.qualificationPrompt?.let { profileInfo ->
            showQualificationPrompt(profileInfo)
        } ?: hideQualificationPrompt()
    }

    /**
     * The feedback section, when Displayed, goes first, followed by the state's cards. For
     * example, Displayed with 3 cards gives 4 items with feedback at index 0, the position
     * scrollToTop scrolls to.
     */
    private fun buildListItems(state: PersonCardState.Loaded): List<PersonSection> {
        return buildList<PersonSection> {
            if (state.displayMeetingFeedback is MeetingFeedbackDisplay.Displayed) add(UserMeetingFeedbackSection(state.displayMeetingFeedback))
            addAll(state.cards)
        }
    }

    private fun showBlockedState() {
        // A blocked profile shows no menu and clears the list so cards from before the block are
        // gone.
        updateMenuVisibility(false)
        adapter.G(emptyList())

        // The listener is set again on each Empty render and replaces the one before it.
        binding.blockedProfile.retry.setOnClickListener { viewModel.onBlockedUserInfoSelected() }
    }

    // region helpers

    private fun updateSubtitle() {
        // Combines the profile name with a value read from the current toolbar state, so name
        // updates and the context subtitle from observeContext both reach the toolbar.
        setToolbarState(com.valsafen.android.internal.e50.h(viewModel.profileState().b().name, toolbarState.value.f()))
    }

    private fun updateMenuVisibility(value: Boolean) {
        // Skipping unchanged values avoids needless menu rebuilds, since invalidateOptionsMenu
        // makes onCreateOptionsMenu run again.
        if (showMenu == value) return
        showMenu = value
        activity?.invalidateOptionsMenu()
    }

    private fun showQualificationPrompt(promptState: PersonSelection) {
        // The view is added on the first call only; later calls just push the new state into the
        // existing view.
        if (qualificationPrompt == null) addQualificationPrompt()
        qualificationPrompt?.qualificationPromptState?.value = promptState
    }

    private fun addQualificationPrompt() {
        // The overlay goes into the activity's content frame, so it sits above this fragment's
        // whole layout.
        val root = requireActivity().findViewById<ViewGroup>(android.R.id.content)!!

        // Callbacks are set before the view is added, so the prompt can report choices as soon as
        // it is shown.
        qualificationPrompt = QualificationPromptComposeView(root.context).apply {
            callbacks = personVmCallbacks
            root.addView(this)
        }
    }

    private fun hideQualificationPrompt() {
        // Safe to call when no prompt exists; the parent lookup also handles a view that was
        // already detached.
        qualificationPrompt?.let { (it.parent as? ViewGroup)?.removeView(it) }
        qualificationPrompt = null
    }

    private fun onMaskProfile(mask: Mask) {
        // Only a ProfileMask is kept and reported to the view model; NoMask clears the stored
        // mask, and any other Mask type leaves it as it is.
        if (mask is ProfileMask) {
            profileMask = mask
            viewModel.onMaskApplied()
        }

        if (mask is NoMask) profileMask = null
    }

    private fun onMaskProfileError(throwable: Throwable) {
        com.valsafen.android.internal.m51.b.d("Error getting mask profile!", throwable)
    }

    /* region PersonEvent */

    private fun handlePersonEvent(personEvent: PersonEvents) {
        // Each event maps to one screen action. Several branches set reloadOnResume first so the
        // profile reloads when the user comes back.
        when (personEvent) {
            is PersonEvents.OpenWebPage -> openWebPage(personEvent)
            is PersonEvents.ShareContent -> openShareCreation(personEvent)
            is PersonEvents.ShowTimeConflict -> showTimeConflict(personEvent)
            is PersonEvents.ShowTimeConflictWithDefaults -> showTimeConflict(personEvent)
            is PersonEvents.OpenUserProfile -> openUserProfile(personEvent)
            is PersonEvents.OpenDirectChat -> openDirectChat(personEvent)
            is PersonEvents.OpenChatRoom -> openChatRoom(personEvent)
            is PersonEvents.OpenLocation -> openLocation(personEvent)
            is PersonEvents.OpenMaskedProfile -> openMaskedProfile(personEvent)
            is PersonEvents.OpenImage -> b(personEvent.imageUrl)
            is PersonEvents.LaunchForResult -> launchActivityForResult(personEvent)
            // RequestStorage is compared as an object, not checked with is.
            PersonEvents.RequestStorage -> ensureStorageAccess()
            is PersonEvents.MeetingRequest -> openMeetingInvitation(personEvent)
            is PersonEvents.OpenQualificationForm -> {
                // Qualifying a lead can change this profile, so a reload on return is requested
                // before the form opens.
                reloadOnResume = true
                startActivity(com.dravono.apps.feature.qualifiers.QualificationFormActivity.createIntent(requireContext(), personEvent.eventId, personEvent.leadId))
            }
            is PersonEvents.Navigate -> findNavController().navigate(personEvent.action.d(), personEvent.action.c())
            is PersonEvents.OpenScanner -> startActivity(
                com.dravono.apps.feature.scan.base.ScanActivity.create(
                    requireContext(),
                    com.dravono.apps.feature.scan.base.ScanParams(com.dravono.apps.core.data.model.ScanMode.QR_CODE, personEvent.eventId?.let { com.valsafen.android.internal.lc0.b(null, it) }, null),
                ),
            )
        }
    }

    /**
     * The web page is titled with pcd_profile and given a context worked out from the person
     * entity and the event id.
     */
    private fun openWebPage(personEvent: PersonEvents.OpenWebPage) {
        startActivity(
            WebViewActivity.buildIntent(
                requireContext(),
                personEvent.url,
                getString(R.string.pcd_profile),
                webViewContext = resolveContext(personEntity, personEvent.eventId),
            )
        )
    }

    private fun resolveContext(
        personEntity: com.valsafen.android.internal.u60.h,
        eventId: String?,
    ): WebViewContext? {
        // The h.b variant carries its own context; for the other two variants the event id from
        // the event is used. A null eventId gives a null context, e.g. an h.a entity with eventId
        // "e1" gets EventContext("e1").
        return when (personEntity) {
            is com.valsafen.android.internal.u60.h.b -> when (val context = personEntity.o()) {
                is PersonContext.Community -> WebViewContext.CommunityContext(communityId = context.communityId)
                is PersonContext.Event -> WebViewContext.EventContext(eventId = context.eventId)
            }
            is com.valsafen.android.internal.u60.h.c,
            is com.valsafen.android.internal.u60.h.a -> eventId?.let { WebViewContext.EventContext(it) }
        }
    }

    private fun resolveSubtitleContext(
        personEntity: com.valsafen.android.internal.u60.h,
        eventId: String?,
    ): com.valsafen.android.internal.subtitle.ContextSource? {
        // Follows the same branch rules as resolveContext, but yields the subtitle context type;
        // changes to one mapping should be made to the other as well.
        return when (personEntity) {
            is com.valsafen.android.internal.u60.h.b -> when (val context = personEntity.o()) {
                is PersonContext.Community -> com.valsafen.android.internal.subtitle.ContextSource.CommunitySource(context.communityId)
                is PersonContext.Event -> com.valsafen.android.internal.subtitle.ContextSource.EventSource(context.eventId)
            }
            is com.valsafen.android.internal.u60.h.a,
            is com.valsafen.android.internal.u60.h.c -> eventId?.let { com.valsafen.android.internal.subtitle.ContextSource.EventSource(it) }
        }
    }

    private fun openShareCreation(personEvent: PersonEvents.ShareContent) {
        shareableContentNavigator.share(requireContext(), personEvent.url)
    }

    private fun showTimeConflict(personEvent: PersonEvents.ShowTimeConflict) {
        // Only this overload asks for a reload on return; the defaults overload below does not set
        // the flag.
        reloadOnResume = true
        TimeConflictBottomSheetFragment
            .newInstance(
                personEvent.sessionId,
                personEvent.itemType,
                personEvent.eventId
            )
            .show(childFragmentManager, null)
    }

    private fun showTimeConflict(personEvent: PersonEvents.ShowTimeConflictWithDefaults) {
        TimeConflictBottomSheetFragment
            .newInstance(
                personEvent.eventId,
                personEvent.itemType
            )
            .show(childFragmentManager, null)
    }

    private fun openUserProfile(personEvent: PersonEvents.OpenUserProfile) {
        // Opening another profile may change data shown here, such as connection status, so a
        // reload on return is requested.
        reloadOnResume = true
        startActivity(peopleNavigator.U(requireContext(), personEvent.id, personEvent.firstName, personEvent.lastName, personEvent.profileImage))
    }

    private fun openDirectChat(personEvent: PersonEvents.OpenDirectChat) {
        reloadOnResume = true
        startActivity(peopleNavigator.a(requireContext(), personEvent.id, personEvent.name, null))
    }

    /**
     * Unlike openDirectChat, this does not set reloadOnResume.
     */
    private fun openChatRoom(personEvent: PersonEvents.OpenChatRoom) {
        startActivity(
            peopleNavigator.A(
                requireContext(),
                personEvent.id,
                personEvent.name,
                null,
                false
            )
        )
    }

    private fun openLocation(personEvent: PersonEvents.OpenLocation) {
        startActivity(
            peopleNavigator.P(
                requireContext(),
                personEvent.location,
                personEvent.label,
                personEvent.id,
            )
        )
    }

    private fun openMaskedProfile(personEvent: PersonEvents.OpenMaskedProfile) {
        // Without a stored mask the event is dropped, and no reload is requested.
        val mask = profileMask ?: return
        reloadOnResume = true

        // Navigates to this same profile destination again, with the other user's id and the mask.
        findNavController().navigate(
            PersonFragmentDirections.actionUserProfileFragmentSelf(
                personEvent.userId,
                mask
            )
        )
    }

    private fun launchActivityForResult(personEvent: PersonEvents.LaunchForResult) {
        // The started activity's result is handled in activityResultLauncher, which reloads only
        // on RESULT_OK.
        activityResultLauncher.launch(
            peopleNavigator.m(requireContext(), personEvent.url, personEvent.label)
        )
    }

    private fun ensureStorageAccess() {
        // Below API 29 (Q), WRITE_EXTERNAL_STORAGE is requested first. From API 29 on, no
        // permission is requested and access counts as granted at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestStoragePermission()
        } else {
            viewModel.onStorageAccessGranted()
        }
    }

    private fun requestStoragePermission() {
        permissionLauncher.launch(STORAGE_PERMISSION)
    }

    private fun openMeetingInvitation(personEvent: PersonEvents.MeetingRequest) {
        reloadOnResume = true
        // Only the action id comes from the generated directions; the arguments are built by hand
        // below and passed as a bundle.
        val actionId =
            PersonFragmentDirections.actionPersonFragmentToMeetingRequestParticipantsFragment().d()
        // The meeting target lists exactly one participant, the person from the event.
        val destinationArgs = MeetingRequestParticipantsFragmentArgs(
            MeetingRequestParams(
                personEvent.eventId,
                personEvent.title,
                MeetingRequestTarget(
                    personEvent.targetId,
                    null,
                    listOf(personEvent.person.toMeetingParticipant())
                ),
                personEvent.slot,
            ),
            MeetingRequestSuccessNavigation.POP_BACK_UNTIL_SELECT_PARTICIPANTS_INCLUSIVE,
        )

        // The success navigation value passed in the arguments tells the meeting screen how far to
        // pop back after a request is sent.
        findNavController().navigate(actionId, destinationArgs.toBundle())
    }

    private fun Person.toMeetingParticipant(): MeetingRequestTargetParticipant {
        return MeetingRequestTargetParticipant(personId, firstName, lastName, imageUrl)
    }

    /**
     * Position 0 is the meeting feedback section when one is shown, otherwise the first card.
     */
    override fun scrollToTop() {
        binding.recyclerView.smoothScrollToPosition(0)
    }

    private fun observeContext() {
        // Returns early when no context can be resolved, so the toolbar keeps only the profile
        // name.
        val subtitleContext = resolveSubtitleContext(personEntity, viewModel.eventId) ?: return
        com.valsafen.android.internal.subtitle.SubtitleBinder.bind(this, subtitleContext) { contextSubtitle: CharSequence ->
            setToolbarState(com.valsafen.android.internal.e50.h(toolbarState.value.e(), contextSubtitle))
        }
    }

    /**
     * page is passed through unchanged; T, Y, x2 and c2 call this with 0, 1, 2 and 3.
     */
    private fun openEditProfile(page: Int) {
        val context = context ?: return
        val profile = viewModel.editableProfile() ?: return
        val intent = EditProfileActivity.createIntent(context, profile, page)
        // The flag is set only after both early returns, so a missing context or profile leaves it
        // untouched.
        reloadOnResume = true
        startActivity(intent)
    }

    // region callbacks

    override fun A0() {
        // Gives the same result as C0 and u, which both call onAddContactClicked.
        C0()
    }

    override fun C0() {
        viewModel.onAddContactClicked()
    }

    override fun D() {
        viewModel.onCallClicked()
    }

    override fun E2(meetingId: String) {
        // E2 and l2 rate as GREAT, while P1 and Q1 rate as NOT_GREAT, for a meeting id or a
        // meeting object.
        viewModel.rateMeeting(meetingId, com.valsafen.android.internal.n20.o.GREAT)
    }

    override fun F0(card: com.valsafen.android.internal.listsection.ListSection<com.valsafen.android.internal.u60.q>) {
        // Does nothing until the view model knows the user id.
        val userId = viewModel.userId ?: return
        findNavController().navigate(PersonFragmentDirections.actionPersonFragmentToBusinessCardFragment(userId))
    }

    override fun G0() {
        viewModel.onConnectClicked()
    }

    override fun I() {
        viewModel.onEmailClicked()
    }

    override fun J0() {
        viewModel.onMessageClicked()
    }

    override fun K0(section: com.valsafen.android.internal.customfields.CustomFieldsSection) {
        val context = context ?: return
        val profile = viewModel.editableProfile() ?: return
        // Opens the edit screen on the section matching the custom-fields section title, and asks
        // for a reload on return.
        val intent = EditProfileActivity.createSectionIntent(context, profile, section.title)
        reloadOnResume = true
        startActivity(intent)
    }

    override fun L() {
        val context = context ?: return
        val userId = viewModel.userId ?: return
        // Calls the same navigator method as openChatRoom, but with this user's id, the event id,
        // the profile name and true as the last argument.
        startActivity(peopleNavigator.A(context, userId, viewModel.eventId, viewModel.profileState().b().name, true))
    }

    /**
     * Intentionally empty: program list item clicks cause no action here.
     */
    override fun M0(item: com.valsafen.android.internal.program.ui.ProgramListItem) {
    }

    override fun N1(
        program: com.valsafen.android.internal.p40.g,
        allProgram: List<com.valsafen.android.internal.p40.g>,
        index: Int,
        section: com.valsafen.android.internal.program.ProgramCard?,
    ) {
        val context = context ?: return
        // Passes the whole program list with the tapped index, not just the tapped program.
        startActivity(peopleNavigator.c(context, allProgram, index))
    }

    override fun P1(meeting: com.valsafen.android.internal.x40.s) {
        viewModel.rateMeeting(meeting.info.id, com.valsafen.android.internal.n20.o.NOT_GREAT)
    }

    override fun Q0(meeting: com.valsafen.android.internal.x40.s) {
        viewModel.onMeetingClicked(meeting)
    }

    override fun Q1(meetingId: String) {
        viewModel.rateMeeting(meetingId, com.valsafen.android.internal.n20.o.NOT_GREAT)
    }

    override fun R0() {
        viewModel.onScanClicked()
    }

    override fun S(item: PersonActionItem) {
        viewModel.onItemClicked(item)
    }

    override fun T() {
        openEditProfile(0)
    }

    override fun Y() {
        openEditProfile(1)
    }

    override fun Y0() {
        viewModel.onNotesClicked()
    }

    override fun Z() {
        viewModel.onWebsiteClicked()
    }

    override fun Z1(item: PersonActionItem) {
        // An item without a link falls back to the message action, the same as J0.
        if (item.link == null) {
            J0()
            return
        }
        viewModel.onItemActionClicked(item)
    }

    override fun a(program: com.valsafen.android.internal.p40.g) {
        viewModel.onProgramBookmarkClicked(program)
    }

    override fun a2() {
        viewModel.onRequestMeetingClicked()
    }

    /**
     * Same image dialog as h0; also used for the OpenImage event.
     */
    override fun b(url: String) {
        ImageDialogFragment.newInstance(url.toUri()).show(childFragmentManager, null)
    }

    override fun c2() {
        openEditProfile(3)
    }

    override fun A(
        person: com.valsafen.android.internal.u60.q,
        people: List<com.valsafen.android.internal.u60.q>,
        index: Int,
    ) {
        val context = context ?: return
        // Each person is converted for the carousel, and the tapped index keeps its position in
        // the converted list.
        val carouselPeople = people.map { com.valsafen.android.internal.u60.i.b(it) }
        startActivity(PeopleCarouselActivity.createUsersIntent(context, carouselPeople, index))
    }

    override fun d(meetingId: String) {
        viewModel.acceptMeeting(meetingId)
    }

    override fun d0() {
        viewModel.onRequestMeetingClicked()
    }

    override fun e(meetingId: String) {
        viewModel.declineMeeting(meetingId)
    }

    override fun e2(event: com.valsafen.android.internal.p60.g) {
        // An accepted or canceled meeting event clears reloadOnResume, since the view model
        // handles it directly. For an event equal to p60.e, a refresh runs only when the flag was
        // set, and the flag is then cleared.
        if (event is com.valsafen.android.internal.p60.d) {
            reloadOnResume = false
            viewModel.onMeetingAccepted(event.meetingId)
        } else if (event is com.valsafen.android.internal.p60.c) {
            reloadOnResume = false
            viewModel.onMeetingCanceled(event.meetingId)
        } else if (event == com.valsafen.android.internal.p60.e) {
            if (reloadOnResume) {
                viewModel.refresh()
            }
            reloadOnResume = false
        }
    }

    override fun f(meetingId: String) {
        viewModel.cancelMeeting(meetingId)
    }

    override fun h(url: String) {
        // The download title comes from the myvisits module's resources and the description from
        // this module's.
        downloadManager.a(
            url,
            getString(com.dravono.apps.feature.myvisits.R.string.download_title),
            getString(R.string.download_description),
        )
    }

    override fun h0(url: String) {
        ImageDialogFragment.newInstance(url.toUri()).show(childFragmentManager, null)
    }

    override fun i(meetingId: String) {
        viewModel.onMeetingCanceled(meetingId)
    }

    override fun k(url: String) {
        // The link is handed to linkHandler together with this fragment.
        linkHandler.f(this, url)
    }

    override fun k2(meeting: com.valsafen.android.internal.x40.s) {
        viewModel.onMeetingFeedbackDismissed(meeting.info.id)
    }

    override fun l2(meeting: com.valsafen.android.internal.x40.s) {
        viewModel.rateMeeting(meeting.info.id, com.valsafen.android.internal.n20.o.GREAT)
    }

    override fun m2(meetingId: String, statusSection: com.valsafen.android.internal.x40.i0) {
        viewModel.onMeetingStatusSectionClicked(meetingId, statusSection)
    }

    override fun n() {
        // The flag is set before sharing, so the list is reloaded on return.
        reloadOnResume = true
        viewModel.onShareClicked()
    }

    override fun o(slotId: String) {
        viewModel.onSlotSelected(slotId)
    }

    override fun p2(meetingId: String) {
        viewModel.onMeetingFeedbackDismissed(meetingId)
    }

    override fun u() {
        viewModel.onAddContactClicked()
    }

    override fun v1(
        exhibitor: com.valsafen.android.internal.h40.a,
        allExhibitors: List<com.valsafen.android.internal.h40.a>,
        index: Int,
    ) {
        val context = context ?: return
        // Only the exhibitor ids go to the next screen, together with the tapped index and the
        // primary color.
        val exhibitorIds = allExhibitors.map { it.t() }
        startActivity(peopleNavigator.h(context, exhibitor.p(), exhibitorIds, index, V1().primaryColor))
    }

    override fun x2() {
        openEditProfile(2)
    }

    override fun y(exhibitor: com.valsafen.android.internal.h40.a, isBookmarked: Boolean) {
        viewModel.toggleExhibitorBookmark(exhibitor)
    }

    /**
     * Intentionally empty: section clicks are ignored.
     */
    override fun y1(section: PersonSection) {
    }

    override fun y2() {
        viewModel.onSeeAllClicked()
    }

    override fun z1() {
        viewModel.onSeeMoreClicked()
    }

    override fun z2(vCardUrl: String) {
        viewModel.downloadVCard(vCardUrl)
    }

    /**
     * The three qualify callbacks forward directly to the view model, with no local state.
     */
    override fun onQualifyClick() = viewModel.onQualifyClicked()

    override fun onChangeQualifyEventClick() = viewModel.onChangeQualifyEventClicked()

    override fun onChangeExhibitorClick() = viewModel.onChangeExhibitorClicked()

    public companion object {
        // Used as both the spacing and the bottom spacing in the item decoration.
        private const val ITEM_SPACING = 4f
        private const val ARG_USER = "user"
        private const val OVERFLOW_PREFIX = "overflowPrefix"
        private const val OVERFLOW_MENU_TAG = "overflowMenuDialogTag"
        // Requested only below API 29; see ensureStorageAccess.
        private const val STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE

        /**
         * Creates an instance of [PersonFragment].
         *
         * @param user The person entity of the user.
         * @return A new instance of [PersonFragment].
         */
        @Suppress("LongParameterList")
        public fun newInstance(
            user: com.valsafen.android.internal.u60.h,
        ): PersonFragment {
            // The only argument stored is the person under ARG_USER, which personEntity reads back
            // lazily.
            return PersonFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_USER, user)
                }
            }
        }
    }
}
