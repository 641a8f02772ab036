/*
 * Shows the details of one event. onCreate asks the view model to select the event named in the
 * navigation arguments, and onViewCreated wires the toolbar, list, buttons and scroll listener.
 * renderState then redraws the screen from each EventState. One-off actions arrive on
 * viewModel.actionEvents, and handleEventDetailsEvents turns each one into an activity start, a
 * dialog or a navigation step. Links go through handleUrl and selectRedirection, which either open
 * an in-app screen for the displayed event or leave the URL to the web view. Two compose overlays,
 * user terms and feedback, are attached to the root view while the state asks for them and are
 * dropped in onDestroyView.
 */
package com.dravono.apps.feature.community.event.details

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.dravono.apps.core.data.model.ContentContext
import com.dravono.apps.core.data.model.ScanMode
import com.dravono.apps.core.ui.web.web.WebViewContext
import com.dravono.apps.data.model.PersonContext
import com.dravono.apps.feature.community.badge.BadgeDialogFragment
import com.dravono.apps.feature.community.badge.template.ExportTemplateBadgeDialogFragment
import com.dravono.apps.feature.community.databinding.FragmentEventBinding
import com.dravono.apps.feature.community.event.component.UserTermsComposeView
import com.dravono.apps.feature.community.event.details.feedback.ui.FeedbackComponentComposeView
import com.dravono.apps.feature.scan.base.ScanActivity
import com.dravono.apps.feature.scan.base.ScanParams
import com.valsafen.android.internal.injection.g0
import com.valsafen.android.internal.injection.j0
import com.valsafen.android.internal.community.event.x
import com.valsafen.android.internal.e70.D0
import com.valsafen.android.internal.e70.G0
import com.valsafen.android.internal.e70.b
import com.valsafen.android.internal.e70.c
import com.valsafen.android.internal.e70.e
import com.valsafen.android.internal.e70.f
import com.valsafen.android.internal.s90.p
import com.valsafen.android.internal.u60.o
import com.valsafen.android.internal.u60.t

/**
 * The short-named overrides near the end of the class each forward one call to the view model, to
 * selectView or to handleUrl, and add no logic of their own.
 */
@com.valsafen.android.internal.xk0.b
class EventFragment :
    Hilt_EventFragment<EventState, EventViewModel>(),
    j0,
    g0,
    com.valsafen.android.internal.a90.f {

    /**
     * Parsed on first access; requireArguments throws if the fragment has no arguments, and the
     * first access is in onCreate.
     */
    private val args: EventFragmentArgs by lazy {
        EventFragmentArgs.fromBundle(requireArguments())
    }

    /**
     * Becomes true only after the argument deeplink has been routed, so a failed attempt is
     * retried on the next render that asks for it. As a plain field it is not saved, so a
     * recreated fragment starts at false.
     */
    private var deeplinkHandled = false
    /**
     * The last event id reported to analytics, so that repeated renders of the same event report
     * only once.
     */
    private var trackedEventId: String? = null
    /**
     * Each overlay field is non-null only while its view is attached to the root; the add and
     * remove helpers keep that true.
     */
    private var userTermsView: UserTermsComposeView? = null
    private var feedbackView: FeedbackComponentComposeView? = null

    @com.valsafen.android.internal.tr0.a
    lateinit var navigator: com.valsafen.android.internal.t80.b

    @com.valsafen.android.internal.tr0.a
    lateinit var actionsHandler: EventActionsHandler

    @com.valsafen.android.internal.tr0.a
    lateinit var eventFragmentArgsLinkResolver: com.valsafen.android.internal.e90.b

    @com.valsafen.android.internal.tr0.a
    lateinit var analytics: com.valsafen.android.internal.jf0.b

    @com.valsafen.android.internal.tr0.a
    lateinit var config: com.valsafen.android.internal.q00.a

    @com.valsafen.android.internal.tr0.a
    lateinit var linkValidator: com.valsafen.android.internal.m70.c

    /**
     * Created with the fragment itself and kept for the fragment's whole life, so it outlives each
     * view and binding.
     */
    private val adapter: x = x(this)
    private val coloringHelper = EventColoringHelper()

    /**
     * The block handed to the delegate clears the list adapter on the binding it receives, which
     * detaches the long-lived adapter from that binding's RecyclerView.
     */
    private var binding: FragmentEventBinding by com.valsafen.android.internal.c50.a(this) { copy ->
        copy.recyclerView.adapter = null
    }

    private companion object {
        /**
         * Looked up in openAdDialog so that at most one ad dialog with this tag is added at a
         * time.
         */
        private const val AD_DIALOG_TAG = "ad_dialog"
    }

    /**
     * Scoped to this fragment, so the same view model is returned for the fragment's lifetime and
     * survives view recreation.
     */
    override fun createViewModel(): EventViewModel {
        return ViewModelProvider(this).get(EventViewModel::class.java)
    }

    /**
     * Returns the toolbar view inside the included toolbar layout; it reads binding, so it only
     * works while a view exists.
     */
    override fun p1(): Toolbar {
        return binding.toolbarLayout.toolbarContainer.toolbarView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate rather than onViewCreated, so returning from the back stack with a
        // rebuilt view does not select the event again.
        viewModel.selectEvent(args.eventId, args.eventSlug)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is stored before the root is returned so that onViewCreated and every later
        // render can use it.
        return FragmentEventBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeUserTermsView()
        removeFeedbackView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets a subtitle from the arguments before any state arrives; renderState replaces it
        // once state.subtitle is known.
        p1().title = getString(com.valsafen.android.internal.t80.g.r.yb)
        p1().b(buildSubtitle(resolveSubtitle()))

        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.adapter = adapter
        // The three action buttons call the view model directly, while the scan button goes
        // through onScanRequested.
        binding.actionButtons.primaryAction.setOnClickListener { viewModel.openEvent() }
        binding.actionButtons.secondaryAction.setOnClickListener { viewModel.resumeEventFlow() }
        binding.actionButtons.tertiaryAction.setOnClickListener { viewModel.enableGuestMode() }
        binding.scanButton.setOnClickListener { onScanRequested() }
        binding.swipeRefresh.setOnRefreshListener { viewModel.b() }

        // Keep the list's children from taking the focus
        binding.recyclerView.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

        // Handle scroll behaviour on the RecyclerView
        val scanButton: FloatingActionButton = binding.scanButton

        // onScrolled also fires with dy = 0 after a layout pass, and that case takes the else
        // branch.
        binding.recyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int,
                ) {
                    // Example: a scroll with dy = 12 hides both views, while dy = 0 or -5 shows
                    // the fab again if scanning is visible and restores the prompt card for a
                    // Joinable scheme.
                    if (dy > 0) {
                        // scrolling down, hide card and fab
                        binding.joinEventPromptCard.G0()
                        scanButton.hide()
                    } else {
                        // Show fab again when scanning is available
                        if (state.isScanVisible) {
                            scanButton.show()
                        }
                        if (state.colorScheme is EventColorScheme.Joinable) {
                            binding.joinEventPromptCard.D0()
                        }
                    }
                }
            },
        )

        // Observed with viewLifecycleOwner, so events stop when the view is destroyed and a new
        // observer is registered for each new view.
        viewModel.actionEvents.observe(viewLifecycleOwner, ::handleEventDetailsEvents)
    }

    override fun renderState(state: EventState) {
        // Runs on every render that asks for it, and resolveDeeplink returns early once
        // deeplinkHandled is true.
        if (state.shouldResolveDeeplink) {
            resolveDeeplink()
        }

        // The view mode is applied before the items are submitted at the end of renderState.
        adapter.J(state.viewMode)

        // When coloring is null, the adapter, refresh indicator and scan button keep whatever tint
        // they had before.
        state.coloring?.let { appColoring ->
            adapter.D(appColoring)
            // Update swipe to refresh
            e(binding.swipeRefresh, appColoring)
            // Update scan button
            binding.scanButton.backgroundTintList = ColorStateList.valueOf(appColoring.g())
        }
        // Fall back to the event name from the arguments when the state has no subtitle.
        val subtitle = state.subtitle ?: resolveSubtitle()
        p1().b(buildSubtitle(subtitle))

        // Visibility is set from the state on each render, which overrides any hide or show done
        // by the scroll listener until the next scroll.
        binding.swipeRefresh.isRefreshing = state.isRefreshing
        binding.scanButton.isVisible = state.isScanVisible
        coloringHelper.bind(binding, state.colorScheme, appColoringManager.f())

        // track event
        val eventId = viewModel.eventId
        // Example: with eventId "42", the first render has a null subtitle and is skipped. The
        // next render has a subtitle, so it reports "42" and stores it, and later renders for "42"
        // do nothing.
        if (trackedEventId != eventId && eventId != null && state.subtitle != null) {
            trackedEventId = eventId
            analytics.g(eventId)
        }

        // Open advertisement dialog
        state.advertisement?.let { advertisement ->
            openAdDialog(advertisement)
        }

        // The items are submitted after the view mode and coloring have been applied to the
        // adapter.
        adapter.G(state.items)

        // The overlays are updated last, after the list has been refreshed.
        updateUserTerms(state.userTerms)
        updateFeedbackVisibility(state.shouldShowFeedback)
    }

    /**
     * Maps each one-off event to a single action. Most outward links go to actionsHandler with the
     * current context, and Scan builds QR-code ScanParams from the event and user ids.
     * requireContext throws if an event arrives while the fragment is detached.
     */
    private fun handleEventDetailsEvents(event: EventDetailsEvents) = when (event) {

        is EventDetailsEvents.AccessDenied -> startActivity(
            EventAccessDeniedActivity.create(requireContext())
        )

        is EventDetailsEvents.OpenMap -> openMap(event)

        is EventDetailsEvents.Scan -> startActivity(
            ScanActivity.create(
                requireContext(),
                ScanParams(
                    ScanMode.QR_CODE,
                    com.valsafen.android.internal.lc0.b(event.eventId, event.userId),
                    com.valsafen.android.internal.lc0.a(event.eventId, event.userId, event.eventName),
                ),
            )
        )

        is EventDetailsEvents.Link -> openLinkEvent(event)
        is EventDetailsEvents.SocialLink -> actionsHandler.openSocialLink(
            requireContext(),
            event,
        )

        is EventDetailsEvents.Calendar -> actionsHandler.addToCalendar(
            requireContext(),
            event,
        )

        is EventDetailsEvents.Twitter -> actionsHandler.openTwitter(
            requireContext(),
            event,
        )

        is EventDetailsEvents.Website -> actionsHandler.openWebsite(
            requireContext(),
            event,
        )

        is EventDetailsEvents.Registration -> actionsHandler.openRegistration(
            requireContext(),
            event,
        )

        is EventDetailsEvents.Community -> actionsHandler.openCommunity(
            requireContext(),
            event,
        )

        is EventDetailsEvents.ShowBadges -> showBadgesDialog(event.title, event.badges)

        is EventDetailsEvents.Sponsor -> actionsHandler.openSponsor(
            requireContext(),
            event,
        )

        is EventDetailsEvents.NavigateBack -> findNavController().navigateUp()

        is EventDetailsEvents.OpenEventScreen -> openEventScreen(event)

        is EventDetailsEvents.ShowExportTemplate -> showExportTemplateDialog(event.title, event.viewId, event.eventId)
    }

    /**
     * The geo URI string is parsed and wrapped in a chooser. If no app can handle it, the
     * exception goes to the call in the catch block instead of being thrown, so the screen stays
     * open.
     */
    private fun openMap(openMapEvent: EventDetailsEvents.OpenMap) {
        val geoIntentUri = openMapEvent.geoUri.toUri()
        val mapIntent = Intent(Intent.ACTION_VIEW, geoIntentUri)

        try {
            startActivity(Intent.createChooser(mapIntent, null))
        } catch (e: ActivityNotFoundException) {
            com.valsafen.android.internal.m51.b.a.e(e)
        }
    }

    /**
     * openWebView first lets handleUrl try to handle the link inside the app.
     */
    private fun openWebView(
        url: String,
        title: String,
        displayToolbar: Boolean,
        webViewLoadingCacheMode: t,
        webViewContext: WebViewContext,
    ) {
        // A true result means handleUrl accepted the URL, and linkHandler is not called.
        val shouldHandleUrl = handleUrl(url)

        // If we can't handle the url we let the webview handle it
        if (!shouldHandleUrl) {
            linkHandler.f(
                this,
                url,
                com.valsafen.android.internal.e70.d1(
                    title,
                    displayToolbar,
                    webViewContext,
                    webViewLoadingCacheMode,
                ),
            )
        }
    }

    /**
     * Works through path checks on a URL that linkValidator allows. For example, /event/my-slug on
     * the event whose slug is my-slug returns true and opens nothing. /event/my-slug/T/7/C gives
     * type T, id 7 and context C to the resolver, and selectRedirection decides the result. Any
     * other shape returns false.
     */
    private fun handleUrl(url: String): Boolean {
        // Let the webview handle the url if the linkValidator doesn't allow it in the app
        if (linkValidator.c(url).not()) {
            return false
        }

        val uri = url.toUri()
        val pathSegments = uri.pathSegments

        // Let the webview handle the link if it has fewer than two path segments
        if (pathSegments.size < 2) {
            return false
        }

        // Let the webView handle the url if it is not an event link of the displayed event
        if (pathSegments.first() != "event" || pathSegments[1] != viewModel.eventSlug) {
            return false
        }

        // If the events match we let the webview load the event screen
        if (pathSegments.size == 2) {
            return true
        }

        // Content links need a type and an id after the event
        if (pathSegments.size < 4) {
            return false
        }

        val contentType = pathSegments[2]
        val contentId = pathSegments[3]
        // The context segment is optional, so a four-segment path passes null here.
        val contentContext = pathSegments.getOrNull(4)

        // try to determine if we should navigate to the different views
        val deeplink = com.valsafen.android.internal.e90.g().a(
            contentType,
            contentId,
            contentContext,
        )

        return selectRedirection(deeplink)
    }

    /**
     * Each of the four redirection subtypes makes the navigator build an intent for the given
     * event, and that intent is always started.
     */
    private fun handleDeeplinkRedirection(
        eventId: String,
        context: Context,
        redirection: com.valsafen.android.internal.e90.a.a,
    ) {
        val intent = when (redirection) {
            is com.valsafen.android.internal.e90.a.a.a -> navigator.k(
                context,
                redirection.d().g(),
                com.valsafen.android.internal.f20.g.b(eventId, com.valsafen.android.internal.o10.h.b.f),
                redirection.d().f(),
                redirection.d().h(),
            )

            is com.valsafen.android.internal.e90.a.a.b -> navigator.j(
                context,
                com.valsafen.android.internal.u60.h.c(
                    redirection.d(),
                    null,
                    o(null, "", "", null, null),
                    null,
                    eventId,
                ),
            )

            is com.valsafen.android.internal.e90.a.a.c -> navigator.i(
                context,
                redirection.d(),
                ContentContext.Event(eventId),
            )

            is com.valsafen.android.internal.e90.a.a.d -> navigator.r(
                context,
                redirection.d(),
                eventId,
            )
        }
        startActivity(intent)
    }

    /**
     * The flag is set from the result, so a false result leaves the deeplink to be retried on a
     * later render that asks for it.
     */
    private fun resolveDeeplink() {
        if (deeplinkHandled) {
            return
        }

        deeplinkHandled = selectRedirection(
            eventFragmentArgsLinkResolver.a(args),
        )
    }

    /**
     * Returns false without acting when the view model has no event id yet or the fragment has no
     * context. Subtype a always returns true after an activity starts, while subtype b returns
     * whatever the view model answers.
     */
    private fun selectRedirection(deeplinkRedirection: com.valsafen.android.internal.e90.a?): Boolean {
        // safe guards
        val eventId = viewModel.eventId ?: return false
        val context = context ?: return false

        return when (deeplinkRedirection) {
            is com.valsafen.android.internal.e90.a.a -> handleDeeplinkRedirection(eventId, context, deeplinkRedirection).let { true }
            is com.valsafen.android.internal.e90.a.b -> viewModel.handleViewScreenRedirection(deeplinkRedirection)
            null -> false
        }
    }

    /**
     * The scan button click is forwarded to viewModel.openCommunity.
     */
    private fun onScanRequested() {
        viewModel.openCommunity()
    }

    private fun selectView(viewId: String) {
        viewModel.openEventView(
            viewId = viewId,
        )
    }

    /**
     * The ad is marked dismissed even when a dialog with this tag is already showing, and only the
     * dialog creation is skipped.
     */
    private fun openAdDialog(advertisement: com.valsafen.android.internal.j90.c) {
        viewModel.markEventAdDismissed()

        if (childFragmentManager.findFragmentByTag(AD_DIALOG_TAG) == null) {
            AdDialogFragment.newInstance(advertisement).show(childFragmentManager, AD_DIALOG_TAG)
        }
    }

    /**
     * Starts the intent the navigator builds from the event id, title, url and a value taken from
     * the current app coloring.
     */
    private fun openEventScreen(event: EventDetailsEvents.OpenEventScreen) {
        startActivity(
            navigator.h(
                requireContext(),
                com.valsafen.android.internal.f20.g.b(
                    event.eventId,
                    com.valsafen.android.internal.o10.h.b.f,
                ),
                event.title,
                event.url,
                appColoringManager.f().f(),
            ),
        )
    }

    /**
     * Adapter callback that opens the view with this id through the view model.
     */
    override fun E0(viewId: String) {
        selectView(viewId)
    }

    override fun V() {
        viewModel.toggleTimezoneSettings()
    }

    override fun b1() {
        viewModel.addToCalendar()
    }

    override fun b2() {
        viewModel.openEventLink()
    }

    override fun m1() {
        viewModel.openEventSocialLink()
    }

    override fun E(sponsorId: String) {
        viewModel.openSponsor(sponsorId)
    }

    override fun a1(userScreenName: String, id: String) {
        viewModel.openTwitterProfile(userScreenName, id)
    }

    override fun x1() {
        viewModel.getTweets()
    }

    /**
     * Also updates the user terms overlay if one is attached; a later overlay takes the current
     * coloring in addUserTermsView.
     */
    override fun applyColoring(coloring: com.valsafen.android.internal.b50.a) {
        super.applyColoring(coloring)
        // Update SwipeRefresh
        e(binding.swipeRefresh, coloring)
        coloringHelper.applyColoring(binding, coloring)

        userTermsView?.appColoring?.value = coloring
    }

    /**
     * Returns handleUrl's result, so true means the link was taken inside the app.
     */
    override fun n1(universalLink: String): Boolean {
        return handleUrl(universalLink)
    }

    private fun openExternalUrl(url: String) {
        com.valsafen.android.internal.e70.a(requireContext(), url)
    }

    /**
     * WebView links go through openWebView with this event's context, while ExternalUrl links skip
     * handleUrl and go straight to the external opener.
     */
    private fun openLinkEvent(event: EventDetailsEvents.Link) {
        when (event) {
            is EventDetailsEvents.Link.WebView -> openWebView(
                url = event.url,
                title = event.title,
                displayToolbar = event.displayToolbar,
                webViewLoadingCacheMode = event.webViewLoadingCacheMode,
                webViewContext = WebViewContext.EventContext(
                    event.eventId,
                ),
            )
            is EventDetailsEvents.Link.ExternalUrl -> openExternalUrl(event.url)
        }
    }

    /**
     * The view is passed to c before the field is cleared, so a second call with a null field does
     * nothing.
     */
    private fun removeFeedbackView() {
        feedbackView?.let { feedbackComponentView ->
            c(feedbackComponentView)
        }
        feedbackView = null
    }

    private fun removeUserTermsView() {
        userTermsView?.let { userTermView ->
            c(userTermView)
        }
        userTermsView = null
    }

    /**
     * The overlay is added only when it is missing, so repeated states with showFeedback true do
     * not stack views.
     */
    private fun updateFeedbackVisibility(showFeedback: Boolean) {
        if (showFeedback) {
            if (feedbackView == null) {
                addFeedbackView()
            }
        } else {
            removeFeedbackView()
        }
    }

    private fun addFeedbackView() {
        // The cast throws ClassCastException if the root is not a ViewGroup. The overlay is added
        // as the root's last child, so it draws above the children added before it.
        val rootView = binding.root as ViewGroup
        feedbackView = FeedbackComponentComposeView(
            rootView.context,
        ).also {
            rootView.addView(it)
        }
    }

    /**
     * A null dialog state removes the overlay. Otherwise the overlay is created if needed and then
     * given state.userTerms.
     */
    private fun updateUserTerms(userTermsDialogState: p?) {
        if (userTermsDialogState == null) {
            removeUserTermsView()
        } else {
            if (userTermsView == null) {
                addUserTermsView()
            }
            userTermsView?.userTermDialogState?.value = state.userTerms
        }
    }

    /**
     * The overlay starts with the current coloring. Confirming sends the chosen term ids to the
     * view model, and an outside tap or back press declines the terms.
     */
    private fun addUserTermsView() {
        val rootView = binding.root as ViewGroup
        val userTermsComposeView = UserTermsComposeView(
            rootView.context,
        ).apply {
            appColoring.value = appColoringManager.f()
            onContinueClick = { termIds ->
                viewModel.onUserTermResponseConfirm(termIds)
            }
            onUserTermDialogDismissOnClickedOutSideOrOnBackPressed = {
                viewModel.onUserTermResponseDecline()
            }
        }
        userTermsView = userTermsComposeView
        rootView.addView(userTermsComposeView)
    }

    /**
     * Passes the toolbar's context, a resource reference and a two-space separator to the
     * extension f.
     */
    private fun buildSubtitle(subtitle: String): SpannableString {
        return subtitle.f(p1().context, com.valsafen.android.internal.t80.g.h.bb, separator = "  ")
    }

    /**
     * Uses the event name from the arguments, and a string resource when that name is null.
     */
    private fun resolveSubtitle(): String {
        val eventName = args.eventName
        return eventName ?: getString(com.valsafen.android.internal.t80.g.r.i4)
    }

    /**
     * Shown without a tag, unlike the ad dialog, so no duplicate check is made.
     */
    private fun showBadgesDialog(title: String, badges: List<com.valsafen.android.internal.badge.e>) {
        BadgeDialogFragment.newInstance(title, badges).show(childFragmentManager, null)
    }

    private fun showExportTemplateDialog(title: String, viewId: String, eventId: String) {
        ExportTemplateBadgeDialogFragment.newInstance(title, viewId, eventId).show(childFragmentManager, null)
    }

}
