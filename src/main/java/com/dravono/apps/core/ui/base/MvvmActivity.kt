/*
 * Base activity that ties a view model's state and UI actions to the screen, tints the toolbar,
 * menu icons and navigation bar, and reacts to logout. onCreate registers applyColoring with the
 * colouring manager, renderState with the view model's state holder, handleEvent with its event
 * stream, and onLoggedOut as the success handler of a chain on the access repository. That chain's
 * disposable is collected and disposed in onDestroy. States go through renderState to bindState,
 * while actions open dialogs or start activities through two result launchers. The view model is
 * built lazily on first access.
 */
package com.dravono.apps.core.ui.base

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.dravono.apps.core.ui.fragment.BrandedConfirmationDialogFragment
import com.dravono.apps.core.ui.web.web.WebViewActivity
import com.valsafen.android.internal.injection.o
import com.valsafen.android.internal.e70.c1
import com.valsafen.android.internal.e70.k
import com.valsafen.android.internal.n.l
import com.valsafen.android.internal.confirmation.ConfirmationMode as g
import com.valsafen.android.internal.access.AccessRepository as w
import com.valsafen.android.internal.yq0.u
import dagger.hilt.android.EntryPointAccessors

@Suppress("Registered")
abstract class MvvmActivity<S : Any, VM : BaseViewModel<S>> : AppCompatActivity(),
    com.valsafen.android.internal.k50.e, BrandedConfirmationDialogFragment.Callbacks, o {

    /**
     * Provide access to the view model used by the UI.
     */
    protected val viewModel: VM by lazy {
        // Lazy caches the instance, so startObserving runs once, right after creation; onCreate's
        // first read of viewModel triggers it.
        createViewModel().also {
            it.startObserving()
        }
    }

    @l
    protected var titleColorOverride: Int? = null
        set(value) {
            field = value
            // Only a non-null value recolours the title at once; setting null leaves the current
            // colour until the next applyColoring.
            if (value != null) {
                toolbar?.setTitleTextColor(appColoringManager.c(value))
            }
        }

    /**
     * Provide access to the last state passed to [.bindState].
     */
    protected lateinit var state: S

    /**
     * Reading the lateinit state before the first renderState throws
     * UninitializedPropertyAccessException, so subclasses can check this first.
     */
    protected fun hasState(): Boolean = this::state.isInitialized

    /**
     * Connect the toolbar of this activity for theming. Can return null to skip theming.
     */
    open val toolbar: Toolbar?
        get() = null

    @com.valsafen.android.internal.tr0.a
    lateinit var appColoringManager: com.valsafen.android.internal.b50.b

    @com.valsafen.android.internal.tr0.a
    lateinit var accessRepository: w

    @com.valsafen.android.internal.tr0.a
    lateinit var coreUINavigator: com.valsafen.android.internal.b40.c

    /**
     * N adds to this list and r2 removes from it; applyColoring calls every entry with the new
     * colouring.
     */
    private val coloringListeners = mutableListOf<(com.valsafen.android.internal.b50.a) -> Unit>()

    private val disposables = com.valsafen.android.internal.dq0.c()
    /**
     * Returns the receiver unchanged, so it can end a call chain, while keeping it for the
     * disposables.e() call in onDestroy.
     */
    protected fun com.valsafen.android.internal.dq0.e.addDisposable() = also {
        disposables.c(it)
    }

    abstract fun createViewModel(): VM

    /**
     * Overridden by subtypes to get notified about state changes.
     */
    abstract fun bindState(state: S)

    open fun showError(errorMessage: String) {
        c1.B0(this, errorMessage)
    }

    private fun renderState(state: S) {
        com.valsafen.android.internal.m51.b.a("Rendering state: $state")

        (state as? com.valsafen.android.internal.injection.m0)?.getErrorText()?.let(::showError)
        // Any error text is shown first; then the state is stored, so hasState and state already
        // reflect it when bindState runs.
        this.state = state
        bindState(state)
    }

    protected open fun applyColoring(coloring: com.valsafen.android.internal.b50.a) {
        // A set override wins: with titleColorOverride = 5, 5 is passed to appColoringManager.c
        // whatever the colouring holds.
        val textColor = titleColorOverride ?: coloring.h()

        this.iconTintColor = coloring.f()
        // onPrepareOptionsMenu reads iconTintColor, so invalidating the menu makes it re-tint the
        // icons.
        invalidateOptionsMenu()

        toolbar?.let {
            it.setTitleTextColor(appColoringManager.c(textColor))
        }
        animateNavigationBarColor(coloring.f())
        // Iterates over a copy, so a listener that calls N or r2 during dispatch does not change
        // the list being iterated.
        coloringListeners.toList().forEach { it(coloring) }
    }

    /**
     * Called when user logs out.
     * @param isSessionRevoked if logout was caused by access revocation = true/regular logout = false
     */
    protected open fun onLoggedOut(isSessionRevoked: Boolean) {
        accessRepository.j()
        // The flag only chooses which navigator intent is started; accessRepository.j() runs in
        // both cases first.
        if (isSessionRevoked) {
            startActivity(coreUINavigator.y(this))
        } else {
            startActivity(coreUINavigator.w(this))
        }
    }

    private fun handleEvent(event: UiAction) {
        // Prompts show dialogs through w and s, while the two process actions go through y and g.
        when (event) {
            is UiAction.ShowLoginInfoPrompt -> w(eventId = event.eventId)
            is UiAction.ShowEventRegistrationInfoPrompt -> s(event.mode)
            is UiAction.StartRegistrationProcess -> y(event.mode)
            is UiAction.StartLoginProcess -> g(eventId = event.eventId)
            is UiAction.ShowAccessDeniedPrompt -> startActivity(coreUINavigator.R(this))
        }
    }

    private var navBarAnimator: ValueAnimator? = null
    protected fun animateNavigationBarColor(@l color: Int, animDuration: Long = 250) {
        val existingAnimator = navBarAnimator
        // Cancelling first stops an older animation from overwriting the colour; the new one
        // starts from the current bar colour, so an interrupted fade continues from where it
        // stopped.
        existingAnimator?.cancel()
        val colorAnim = ValueAnimator.ofArgb(window.navigationBarColor, color)
        colorAnim.addUpdateListener {
            window.navigationBarColor = it.animatedValue as Int
        }
        colorAnim.duration = animDuration
        colorAnim.start()
        navBarAnimator = colorAnim
    }

    // Wrap the base context through the application's entry point generator
    override fun attachBaseContext(newBase: Context) {
        // Wrapping happens before super.attachBaseContext, so the activity's base context is the
        // wrapped one from the start.
        val baseContext = EntryPointAccessors.fromApplication(
            newBase,
            com.valsafen.android.internal.b40.b::class.java
        ).generator().wrapContext(newBase)
        super.attachBaseContext(baseContext)
    }

    /** The toolbar title colour: the override if one is set, else the colouring's. */
    protected fun getToolbarTitleColor(): Int? = appColoringManager.c(titleColorOverride ?: appColoringManager.f().h())

    @l
    protected var iconTintColor: Int? = null
        set(value) {
            // Every assignment, even of the same value, invalidates the menu.
            field = value
            invalidateOptionsMenu()
        }

    override fun N(listener: (com.valsafen.android.internal.b50.a) -> Unit) {
        coloringListeners.add(listener)
    }

    /**
     * Removal matches by equality, so the same lambda instance passed to N must be passed here; if
     * it was added twice, one copy stays.
     */
    override fun r2(listener: (com.valsafen.android.internal.b50.a) -> Unit) {
        coloringListeners.remove(listener)
    }

    override fun V1() = appColoringManager.f()

    override fun onModeSelected(mode: g) {
        // Both dialog choices hand mode.d() to the view model, as a posted event id or as a
        // register press.
        when (mode) {
            is g.a -> viewModel.postEventId(eventId = mode.d())
            is g.b -> viewModel.onRegisterPressed(eventId = mode.d())
        }
    }

    override fun g(eventId: String?) {
        // Uses actionLauncher so a cancelled result carrying an event id refreshes attendance.
        actionLauncher.launch(coreUINavigator.z(this, eventId, true))
    }

    private val webLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // The result itself is not read; any return from the launched activity shows the long
            // toast.
            c1.y0(this, com.valsafen.android.internal.b40.f.q.Fn, Toast.LENGTH_LONG)
        }
    private var actionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val refreshEventId = result.data?.getStringExtra("result_event_id")
            // Both conditions are needed: an OK result, or a cancelled one without the
            // "result_event_id" extra, does nothing.
            if (refreshEventId != null && result.resultCode == Activity.RESULT_CANCELED) {
                viewModel.refreshEventAttendance(refreshEventId)
            }
        }

    override fun invalidateMenu() {
        val checker = com.valsafen.android.internal.injection.MenuInvalidationChecker()
        // Only invalidate when the checker accepts the current fragments
        if (checker.areFragmentsReady(supportFragmentManager)) {
            // When the checker rejects the fragments the request is dropped, not deferred.
            super.invalidateMenu()
        }
    }

    private fun handlesBackPress(fragment: Fragment): Boolean {
        // Depth-first: true if this fragment or any descendant is an MvvmFragment whose
        // shouldShowToolbar is true; any stops at the first match.
        return when {
            fragment is MvvmFragment<*, *> && fragment.shouldShowToolbar() -> {
                true
            }
            else -> fragment.childFragmentManager.fragments
                .any(::handlesBackPress)
        }
    }

    //region Overrides
    override fun isInPictureInPictureMode(): Boolean =
        if (!com.valsafen.android.internal.e70.a.e(this)) false else super.isInPictureInPictureMode()

    override fun onBackPressed() {
        val handled = supportFragmentManager.fragments.any(::handlesBackPress)
        // When a fragment matches, the default back handling is skipped and nothing else is called
        // here.
        if (!handled) {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        appColoringManager.e().v(this, ::applyColoring)

        viewModel.stateHolder.v(this, ::renderState)

        // The non-null assertion throws if the stream emits null.
        viewModel.events.k(this) { handleEvent(it!!) }

        val userAccess = accessRepository.e()
            .u2()
        userAccess.u(
            onSuccess = ::onLoggedOut
        ).addDisposable()
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy ends the subscriptions while the activity is still
        // valid.
        disposables.e()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val searchView = item.actionView as? SearchView
        // Any selected item whose action view is a SearchView gets the colouring's text colour
        // before normal handling.
        if (searchView != null) {
            val textColor = appColoringManager.f().h()
            k.d(searchView, textColor)
        }

        // Up is routed through onBackPressed, so the same fragment check applies.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val handled = super.onPrepareOptionsMenu(menu)

        // Without iconTintColor the colouring's h() value is used.
        val iconColor = iconTintColor ?: appColoringManager.f().h()
        for (i in 0 until menu.size()) {
            val item = menu.getItem(i)
            val icon = item.icon
            // Items without an icon are skipped by the safe call.
            icon?.colorFilter = com.valsafen.android.internal.r8.c.a(
                iconColor,
                com.valsafen.android.internal.r8.d.SRC_ATOP
            )
        }

        // Returns super's result unchanged; tinting does not affect whether the menu is shown.
        return handled
    }
    //endregion

    override fun s(mode: RegistrationStep) {
        val dialog = com.valsafen.android.internal.p50.a.c(this, mode)
        // The dialog is shown without a tag, so repeated calls can stack dialogs.
        dialog.show(supportFragmentManager, /* tag = */ null)
    }

    override fun w(eventId: String?) {
        val dialog = com.valsafen.android.internal.p50.a.b(this, eventId)
        dialog.show(supportFragmentManager, /* tag = */ null)
    }

    override fun y(mode: RegistrationMode) {
        // Event-page registration goes through actionLauncher, while an external URL opens a web
        // view through webLauncher.
        when (mode) {
            is RegistrationMode.RegisterWithEventUrl -> {
                actionLauncher.launch(coreUINavigator.Q(this, mode.eventId, mode.eventSlug))
            }
            is RegistrationMode.RegisterWithExternalUrl -> {
                webLauncher.launch(WebViewActivity.buildIntent(this, mode.registrationUrl, null))
            }
        }
    }
}
