/*
 * Hosts a WebView in a fragment that is configured from an arguments bundle: initial URL, title,
 * progress and menu visibility, lifecycle mode, cache mode and a context used for a subtitle. When
 * the view is created, it sets up settings, cookies and clients, then either restores saved
 * WebView state or loads the normalized initial URL. Each navigation request passes through a
 * fixed chain of handlers, and the first handler that returns true stops the WebView from loading
 * the URL itself. Page permission requests and file-chooser requests each wait in a single pending
 * field until their activity-result launcher reports back. An activity that implements
 * WebViewCallback receives progress, finish and close signals.
 */
package com.dravono.apps.core.ui.web.web

import android.Manifest
import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.InflateException
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import com.valsafen.android.internal.cache.LoadingCacheMode
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.common.ActivityIntents
import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.common.getParcelableCompat
import com.valsafen.android.internal.common.getSerializableCompat
import com.valsafen.android.internal.common.normalizeUrl
import com.valsafen.android.internal.common.requireSerializable
import androidx.core.net.toUri
import com.valsafen.android.internal.cookies.WebTokenCookieManager
import com.valsafen.android.internal.databinding.WebViewBinding
import com.valsafen.android.internal.filechooser.FileChooserContract
import com.valsafen.android.internal.filechooser.FileChooserRequest
import com.valsafen.android.internal.injection.DialogStyles
import com.valsafen.android.internal.injection.TitleBarControl
import com.valsafen.android.internal.injection.viewBinding
import com.valsafen.android.internal.links.LinkValidator
import com.valsafen.android.internal.session.SessionDataSource
import com.valsafen.android.internal.setup.WebViewSetup
import com.valsafen.android.internal.subtitle.ContextSource
import com.valsafen.android.internal.subtitle.SubtitleBinder
import com.valsafen.android.internal.ui.R
import com.valsafen.android.internal.utils.isPlayServicesAvailable
import com.valsafen.android.internal.utils.showToast
import com.valsafen.android.internal.utils.toast
import com.valsafen.android.internal.web.AppLinkChecker
import com.valsafen.android.internal.web.LifecycleMode
import com.valsafen.android.internal.web.PermissionMapper
import com.valsafen.android.internal.web.ResumePauseObserver
import com.valsafen.android.internal.web.StartStopObserver
import com.valsafen.android.internal.web.WebViewHolder
import com.valsafen.android.internal.web.WebViewLifecycleObserver
import dagger.hilt.android.AndroidEntryPoint
import java.net.URISyntaxException
import javax.inject.Inject

/**
 * Open so that subclasses can supply their own layout through createBinding or claim links through
 * shouldOverrideUrl; onCreateView itself is final, so inflation failures always reach
 * showWebViewError.
 */
@AndroidEntryPoint
open class WebViewFragment : Hilt_WebViewFragment() {
    @Inject
    lateinit var webTokenCookieManager: WebTokenCookieManager
    @Inject
    lateinit var linkValidator: LinkValidator

    @Inject
    lateinit var appStateManager: SessionDataSource

    /**
     * Turns a page's requested resources into the runtime permissions to ask for, and turns the
     * grant results back into the resources to grant.
     */
    private val permissionMapper = PermissionMapper(
        WEB_VIEW_PERMISSION_RESOURCE_MAP
    )

    /**
     * Assigned in onCreateView; the lambda given to viewBinding destroys the WebView it receives.
     */
    private var binding: WebViewHolder by viewBinding { it.webView.destroy() }
    private val titleLazy by lazy { arguments?.getString(ARG_TITLE) }
    /**
     * With no arguments at all this is true, but a bundle that lacks the key yields false from
     * getBoolean; createArguments always writes the key.
     */
    private val displayProgressLazy by lazy { arguments?.getBoolean(ARG_DISPLAY_PROGRESS) ?: true }
    private val displayToolbarLazy by lazy { arguments?.getBoolean(ARG_DISPLAY_TOOLBAR) ?: true }
    /**
     * requireArguments throws if the fragment has no arguments; the value is null when no context
     * was passed, because createArguments stores null then.
     */
    private val webViewContext by lazy {
        requireArguments().getParcelableCompat<WebViewContext>(
            ARG_WEB_VIEW_CONTEXT,
        )
    }
    /**
     * createArguments always stores a mode here, defaulting to FromResumeToPause.
     */
    private val lifecycleMode by lazy {
        requireArguments()
            .requireSerializable<LifecycleMode>(ARG_LIFECYCLE_MODE)
    }
    /**
     * Null when no mode was passed; getCacheMode treats null like WITH_NETWORK_ONLY.
     */
    private val webViewLoadingCacheMode by lazy { requireArguments().getSerializableCompat<LoadingCacheMode>(ARG_CACHE_MODE) }

    /**
     * Only one page permission request is tracked; a new request overwrites this field before the
     * launcher runs.
     */
    private var pendingPermissionRequest: PermissionRequest? = null
    private var pendingFileCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Registered during construction, because activity-result launchers must be registered before
     * the fragment is created.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissionToGrantedMap ->
            onPermissionsResult(permissionToGrantedMap)
        }

    /**
     * An empty selection is passed on as a null array, which the WebView reads as no file chosen;
     * clearing the field keeps a later chooser from reusing a finished callback.
     */
    private val fileChooserLauncher =
        registerForActivityResult(FileChooserContract()) { result ->
            val uris = result.takeIf { it.isNotEmpty() }?.toTypedArray()
            pendingFileCallback?.onReceiveValue(uris)
            pendingFileCallback = null
        }

    /** Listener for external navigation hooks. */
    var listener: WebViewCallback? = null

    /**
     * Any listener assigned before attachment is replaced here, and it becomes null when the
     * activity does not implement WebViewCallback.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        setHasOptionsMenu(true)
        listener = activity as? WebViewCallback
    }

    /**
     * Cleared so that WebView callbacks arriving after detach do not reach the old activity.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateOptionsMenu(
        menu: Menu,
        inflater: MenuInflater,
    ) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.web_view, menu)
    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = try {
        // A WebView that cannot be inflated raises InflateException; returning a null view means
        // onViewCreated never runs, so configuration is skipped.
        createBinding(inflater, container).also { binding = it }.root
    } catch (e: InflateException) {
        showWebViewError(e)
        null
    }

    /**
     * Settings and clients are configured before anything loads, so the first page already uses
     * them and its navigation passes through the handler chain.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        titleLazy?.let { activity?.title = it }
        webViewContext?.let { bindContextSubtitle(it) }
        configureWebView()
        val restoredState =
            savedInstanceState?.getBundle(
                ARG_WEB_VIEW_STATE,
            )
        // The initial URL is loaded only on a fresh start; restoring saved state keeps the back
        // history and current page instead of reloading the argument URL.
        if (restoredState == null) {
            arguments?.getString(ARG_URL)?.let { url ->
                loadUrlInternal(url.normalizeUrl())
            }
        } else {
            binding.webView.restoreState(restoredState)
        }
        // The swipe spinner is cleared at once, and the progress bar shows the reload's progress
        // instead.
        binding.swipeRefresh.setOnRefreshListener {
            binding.webView.reload()
            binding.swipeRefresh.isRefreshing = false
        }
        getToolbar()?.popupTheme = R.style.ToolbarPopupTheme
        // Tied to the view lifecycle, so the observer is removed together with the WebView's view.
        viewLifecycleOwner.lifecycle.addObserver(
            createLifecycleObserver(
                binding.webView
            )
        )
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The open-in-browser item follows the display-toolbar argument and is hidden when that is
        // false.
        menu.findItem(R.id.action_open_in_browser).isVisible = displayToolbarLazy
    }

    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            R.id.action_open_in_browser -> {
                // Offers the current page to any app that can view it, through a chooser.
                shareUrl()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun applyColoring(coloring: ProductColoring) {
        super.applyColoring(coloring)
        // Tints the loading bar with the product's primary color.
        binding.progressBar.progressTintList =
            ColorStateList.valueOf(coloring.primaryColor)
    }

    open fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): WebViewHolder {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container.
        val binding = WebViewBinding.inflate(inflater, container, false)
        return WebViewHolder(
            binding.root,
            binding.webView,
            binding.swipeRefresh,
            binding.progressBar,
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        saveWebViewState(outState)
    }

    /**
     * Observers receive the WebView so they can pause and resume it at either resume/pause or
     * start/stop, as the argument selects.
     */
    private fun createLifecycleObserver(webView: WebView): WebViewLifecycleObserver =
        when (lifecycleMode) {
            LifecycleMode.FromResumeToPause -> ResumePauseObserver(webView)
            LifecycleMode.FromStartToStop -> StartStopObserver(webView)
        }

    /** Allow the subclass to manually handle a link before the web view resolves it. */
    open fun shouldOverrideUrl(url: String): Boolean = false

    private fun buildContextSource(webViewContext: WebViewContext): ContextSource =
        when (webViewContext) {
            is WebViewContext.EventContext -> ContextSource.EventSource(webViewContext.eventId)
            is WebViewContext.CommunityContext -> ContextSource.CommunitySource(webViewContext.communityId)
        }

    /**
     * Evaluated once in configureWebView: with WITH_CACHE_OR_NETWORK and the device offline, the
     * result is LOAD_CACHE_ELSE_NETWORK; when online, or for either other value, it is
     * LOAD_DEFAULT. Later changes in connectivity do not update it.
     */
    private fun getCacheMode(): Int =
        when (webViewLoadingCacheMode) {
            LoadingCacheMode.WITH_CACHE_OR_NETWORK ->
                if (appStateManager.isOnline()) {
                    WebSettings.LOAD_DEFAULT
                } else {
                    WebSettings.LOAD_CACHE_ELSE_NETWORK
                }
            LoadingCacheMode.WITH_NETWORK_ONLY -> WebSettings.LOAD_DEFAULT
            null -> WebSettings.LOAD_DEFAULT
        }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        WebViewSetup.setup(requireContext())
        binding.webView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
            domStorageEnabled = true
            builtInZoomControls = true
            loadWithOverviewMode = true
            useWideViewPort = true
            allowFileAccess = false
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort = true
            // Lets pages start media playback without a tap.
            mediaPlaybackRequiresUserGesture = false
            loadWithOverviewMode = true
            cacheMode = getCacheMode()
        }
        // Third-party cookies are enabled for this WebView only, and then applyCookies runs before
        // any page loads.
        CookieManager.getInstance().setAcceptThirdPartyCookies(
            binding.webView, true,
        )
        webTokenCookieManager.applyCookies()

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest) {
                requestWebPermission(request)
            }

            // The bar hides at PROGRESS_COMPLETE or whenever progress display is off; for example,
            // 40 with display on shows the bar, while 100 hides it. When no title argument was
            // given, the activity title follows the page title.
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                listener?.updateProgress(newProgress)
                with(binding.progressBar) {
                    setProgress(newProgress)
                    isVisible = newProgress < PROGRESS_COMPLETE && displayProgressLazy
                }
                if (titleLazy == null) {
                    activity?.title = view.title
                }
            }

            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: WebChromeClient.FileChooserParams,
            ): Boolean {
                // Returning true tells the WebView that this fragment will answer
                // filePathCallback, which happens later in the launcher result.
                openFileChooser(filePathCallback, fileChooserParams)
                return true
            }
        }

        binding.webView.webViewClient = CustomWebViewClient()
        // A request that enqueues starts the download, shows a toast and asks the listener to
        // finish. A URL that DownloadManager rejects, such as one without an HTTP or HTTPS scheme,
        // gives null and shows the failure toast.
        binding.webView.setDownloadListener { url, _, _, _, _ ->
            val request = createDownloadRequest(url)
            if (request != null) {
                val manager =
                    requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                manager.enqueue(request)
                context?.showToast(R.string.download_started, Toast.LENGTH_LONG)
                listener?.finishWithResult()
            } else {
                context?.showToast(R.string.download_failed, Toast.LENGTH_LONG)
            }
        }
    }

    /**
     * Inner class so that it can reach the fragment's handlers, binding and listener.
     */
    private inner class CustomWebViewClient : WebViewClient() {
        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError,
        ) {
            // The user decides in a dialog whether the SSL handler proceeds or cancels.
            showSslErrorDialog(handler)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
        ): Boolean {
            val requestedUrl = request.url.toString()
            return shouldOverrideUrl(requestedUrl) ||
                    handleExternalLink(requestedUrl) ||
                    handleNavigation(requestedUrl) ||
                    handleIntentUrl(requestedUrl) ||
                    handleAppLink(requestedUrl) ||
                    handleListenerUrl(requestedUrl)
        }
    }

    /**
     * If the listener maps URL A to a different URL B, B is loaded and A is cancelled. A null
     * result, or the same URL returned, leaves the original load alone.
     */
    private fun handleListenerUrl(requestedUrl: String): Boolean {
        val listenerUrl = listener?.resolveUrl(requestedUrl)
        return if (listenerUrl == null || listenerUrl == requestedUrl) {
            false
        } else {
            binding.webView.loadUrl(listenerUrl)
            true
        }
    }

    /**
     * A URL that should open outside the app goes to the browser, and the WebView load is
     * cancelled.
     */
    private fun handleAppLink(requestedUrl: String) =
        if (AppLinkChecker.shouldOpenExternally(requestedUrl)) {
            openInBrowser(requestedUrl)
            true
        } else {
            false
        }

    /**
     * Used for the initial URL; when it opens externally, the activity is also closed, because the
     * WebView would otherwise stay empty.
     */
    private fun loadUrlInternal(url: String) {
        if (AppLinkChecker.shouldOpenExternally(url)) {
            openInBrowser(url)
            listener?.closeActivity()
        } else {
            binding.webView.loadUrl(url)
        }
    }

    private fun handleIntentUrl(requestedUrl: String) =
        if (requestedUrl.startsWith(INTENT_SCHEME)) {
            val intent =
                try {
                    Intent.parseUri(requestedUrl, Intent.URI_INTENT_SCHEME).apply {
                        // With component and selector cleared, the intent resolves only through
                        // its action, data and categories.
                        component = null
                        selector = null
                    }
                } catch (e: URISyntaxException) {
                    Logger.logError(e)
                    null
                }
            intent?.let(
                ::handleIntentFallback,
            ) ?: false
        } else {
            false
        }

    /**
     * When no activity can start the intent, the browser_fallback_url extra is loaded in the
     * WebView; with neither an activity nor a fallback, the result is false.
     */
    private fun handleIntentFallback(intent: Intent): Boolean =
        if (ActivityIntents.startActivitySafely(this, intent)) {
            true
        } else {
            intent.getStringExtra(ARG_FALLBACK_URL)?.let { url ->
                binding.webView.loadUrl(url)
                true
            } ?: false
        }

    private fun onPermissionsResult(permissionToGrantedMap: Map<String, Boolean>) {
        // Results that arrive without a pending request are ignored.
        val request = pendingPermissionRequest ?: return
        // Grants only those resources whose mapped permissions the map reports as granted, then
        // clears the pending request.
        request.grant(
            permissionMapper.grantedResources(request.resources, permissionToGrantedMap),
        )
        pendingPermissionRequest = null
    }

    /**
     * Links that linkValidator counts as internal open as a deep link in a new task that clears
     * the existing one.
     */
    private fun handleExternalLink(url: String): Boolean =
        if (linkValidator.isInternalLink(url)) {
            startActivity(
                coreUINavigator.deepLinkIntent(requireContext(), url)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK),
            )
            true
        } else {
            false
        }

    /**
     * Lets the listener claim the URL; with no listener, the URL is not claimed.
     */
    private fun handleNavigation(requestedUrl: String) = listener?.shouldOverrideUrl(requestedUrl) ?: false

    /**
     * The log message records whether Play services are available. If an initial URL was given, it
     * opens in the browser, and then the listener is told to leave the WebView.
     */
    private fun showWebViewError(throwable: Throwable) {
        val url = arguments?.getString(ARG_URL)?.normalizeUrl()
        val error =
            IllegalStateException(
                "WebView unavailable, play services available: ${context?.isPlayServicesAvailable()}",
                throwable,
            )
        Logger.logError(error)
        url?.let(::openInBrowser)
        listener?.exitWebView()
    }

    private fun shareUrl() {
        // Does nothing while the WebView has no URL, for example before the first load.
        binding.webView.url?.let { url ->
            val feedbackIntent =
                Intent(Intent.ACTION_VIEW, url.toUri())
            val intent =
                Intent.createChooser(feedbackIntent, getString(R.string.open_with))
            ActivityIntents.startActivitySafely(this, intent)
        }
    }

    private fun openInBrowser(url: String) {
        // A toast reports that no browser could handle the URL.
        if (!ActivityIntents.openUrl(this, url)) {
            context?.toast(R.string.no_browser_found)
        }
    }

    private fun createDownloadRequest(url: String) =
        try {
            // Asks for a system notification that stays visible during the download and after it
            // completes.
            DownloadManager.Request(url.toUri()).apply {
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }
        } catch (e: IllegalArgumentException) {
            Logger.logError(e)
            null
        }

    private fun openFileChooser(
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams,
    ) {
        // Any callback still waiting is answered with null before it is replaced, so every
        // callback the WebView hands over gets exactly one answer.
        pendingFileCallback?.onReceiveValue(null)
        pendingFileCallback = filePathCallback
        val acceptTypes = fileChooserParams.acceptTypes.toList()
        // Multiple selection is allowed only for MODE_OPEN_MULTIPLE; the other modes ask for one
        // file.
        val allowMultiple = fileChooserParams.mode == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE
        fileChooserLauncher.launch(FileChooserRequest(acceptTypes, allowMultiple))
    }

    private fun requestWebPermission(request: PermissionRequest) {
        pendingPermissionRequest = request
        // The request is answered in onPermissionsResult once the user responds.
        permissionLauncher.launch(permissionMapper.requiredPermissions(request.resources))
    }

    private fun saveWebViewState(outState: Bundle) {
        // The fragment can save state after its view is gone, for example while it is on the back
        // stack; the WebView state is saved only while a view exists.
        if (view != null) {
            val bundle = Bundle()
            binding.webView.saveState(bundle)
            outState.putBundle(
                ARG_WEB_VIEW_STATE,
                bundle,
            )
        }
    }

    private fun bindContextSubtitle(webViewContext: WebViewContext) {
        // The callback sets the subtitle only when the activity implements TitleBarControl.
        SubtitleBinder.bind(this, buildContextSource(webViewContext)) { subtitle ->
            (activity as? TitleBarControl)?.setSubtitle(subtitle)
        }
    }

    /**
     * Every path answers the handler exactly once. Going back, or dismissing the dialog, cancels
     * the load and finishes the activity, while proceeding continues the load.
     */
    private fun showSslErrorDialog(handler: SslErrorHandler) {
        DialogStyles
            .StyledDialog(
                requireContext(), appColoring = appColoringManager.f(),
            ).setTitle(R.string.ssl_error_title)
            .setMessage(R.string.ssl_error_message)
            .setPositiveButton(R.string.ssl_error_go_back) { _, _ ->
                handler.cancel()
                listener?.finishActivity()
            }.setNegativeButton(R.string.ssl_error_proceed, { _, _ -> handler.proceed() })
            .setOnCancelListener { handler.cancel(); listener?.finishActivity() }
            .show()
    }

    /**
     * Public so that the host can route back presses through the WebView history; callers should
     * check canGoBack2 first.
     */
    fun goBack2() {
        binding.webView.goBack()
    }

    fun canGoBack2() = binding.webView.canGoBack()

    companion object {
        /** Specifies the initial url to load (String) */
        private const val ARG_URL = "url"

        /** Specifies the title to display (String) */
        private const val ARG_TITLE = "title"

        /** Whether to display the progress bar (boolean) */
        private const val ARG_DISPLAY_PROGRESS = "display_progress"

        /** Whether to display the open-in-browser menu item (boolean) */
        private const val ARG_DISPLAY_TOOLBAR = "display_toolbar"

        /** Which lifecycle of WebView to tie to Fragment (LifecycleMode) */
        private const val ARG_LIFECYCLE_MODE = "lifecycle_mode"

        /** Key to store WebView state */
        private const val ARG_WEB_VIEW_STATE = "webViewState"

        private const val ARG_CACHE_MODE = "KEY_WEB_VIEW_CACHE_MODE"
        private const val ARG_WEB_VIEW_CONTEXT = "webviewcontext"

        // Compared with startsWith, so the scheme must appear in exactly this form.
        private const val INTENT_SCHEME = "intent://"
        // Read as an extra from the parsed intent: URI.
        private const val ARG_FALLBACK_URL = "browser_fallback_url"

        // Progress value at which the page counts as loaded and the bar hides.
        const val PROGRESS_COMPLETE = 100

        // Each page resource maps to every runtime permission it needs; for example, audio capture
        // requires both RECORD_AUDIO and MODIFY_AUDIO_SETTINGS.
        private val WEB_VIEW_PERMISSION_RESOURCE_MAP: Map<String, List<String>> =
            mapOf(
                PermissionRequest.RESOURCE_VIDEO_CAPTURE to
                        listOf(
                            Manifest.permission.CAMERA,
                        ),
                PermissionRequest.RESOURCE_AUDIO_CAPTURE to
                        listOf(
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.MODIFY_AUDIO_SETTINGS,
                        ),
            )

        // The defaults give no title or URL, progress and menu item shown, resume/pause lifecycle
        // and default cache mode.
        @Suppress("LongParameterList")
        fun newInstance(
            title: String? = null,
            url: String? = null,
            displayProgress: Boolean = true,
            displayToolbar: Boolean = true,
            webViewContext: WebViewContext? = null,
            webViewLoadingCacheMode: LoadingCacheMode? = null,
            lifecycleMode: LifecycleMode = LifecycleMode.FromResumeToPause,
        ) = WebViewFragment().apply {
            arguments =
                createArguments(
                    title = title,
                    url = url,
                    displayToolbar = displayToolbar,
                    displayProgress = displayProgress,
                    lifecycleMode = lifecycleMode,
                    webViewContext = webViewContext,
                    webViewLoadingCacheMode = webViewLoadingCacheMode,
                )
        }

        // Every key is always written, with null values stored as null entries, so each reader in
        // the fragment finds its key present.
        @Suppress("LongParameterList")
        fun createArguments(
            title: String?,
            url: String?,
            displayProgress: Boolean,
            displayToolbar: Boolean,
            webViewContext: WebViewContext? = null,
            webViewLoadingCacheMode: LoadingCacheMode? = null,
            lifecycleMode: LifecycleMode = LifecycleMode.FromResumeToPause,
        ) = Bundle().apply {
            putString(ARG_URL, url)
            putString(ARG_TITLE, title)
            putBoolean(ARG_DISPLAY_PROGRESS, displayProgress)
            putBoolean(ARG_DISPLAY_TOOLBAR, displayToolbar)
            putSerializable(ARG_LIFECYCLE_MODE, lifecycleMode)
            putParcelable(ARG_WEB_VIEW_CONTEXT, webViewContext)
            putSerializable(ARG_CACHE_MODE, webViewLoadingCacheMode)
        }
    }
}
