/*
 * Hosts the main screen: a bottom navigation bar that drives a Navigation component graph and
 * shows badges for notifications, chat and profile. onCreate wires the view model, data
 * preloading, an update check, mask changes and the navigation bar mode. Each mode picks a
 * BottomBar and a menu, and setBottomBar rebuilds the AppBarConfiguration from that bar's
 * top-level destinations. Once markReady reports the navigation host up, the activity opens any
 * destination passed in the intent and keeps the checked tab in step with the shown destination.
 * Back and up presses go through the bar's root and top-level destinations before the navigation
 * controller's own handling.
 */
package com.dravono.apps.android.ui.main

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.navigation.NavigationBarView
import com.dravono.apps.android.customDev.CustomDevHomePageFragment
import com.dravono.apps.android.ui.main.termsandconditions.TermsAndConditionsActivity
import com.dravono.apps.core.ui.base.MvvmFragment
import com.dravono.apps.feature.people.mask.ProfileMask
import com.valsafen.android.internal.app.DataPreloader
import com.valsafen.android.internal.app.R
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.material.badge.BadgeDrawable
import com.valsafen.android.internal.base.ActivityViewBindingDelegate
import com.valsafen.android.internal.base.NotificationHandler
import com.valsafen.android.internal.injection.UniversalLinkHandler
import com.valsafen.android.internal.community.NavigationBarMode
import com.valsafen.android.internal.community.NavigationBarModeChange
import com.valsafen.android.internal.community.SelectedCommunityOrEventManager
import com.valsafen.android.internal.databinding.ActivityMainBinding
import com.valsafen.android.internal.extensions.showSubtitle
import com.valsafen.android.internal.extensions.withAlpha
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.main.MainEvent
import com.valsafen.android.internal.main.MainState
import com.valsafen.android.internal.main.MainViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.ui.AppBarConfiguration
import com.valsafen.android.internal.navigationui.AppBarController
import androidx.navigation.ui.NavigationUI
import com.valsafen.android.internal.notifications.Notification
import com.valsafen.android.internal.notifications.TargetedNotification
import com.valsafen.android.internal.people.MaskedPersonCommunicator
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.valsafen.android.internal.scheduling.SchedulerProvider
import com.valsafen.android.internal.theme.Coloring
import com.valsafen.android.internal.toolbar.ToolbarTitleHost
import com.valsafen.android.internal.update.AppUpdateManager

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<MainState, MainViewModel>(),
        NotificationHandler, UniversalLinkHandler, ToolbarTitleHost {

    companion object {

        /**
         * Holds a destination id for markReady; a missing or null extra reads back as NO_FLAGS.
         */
        private const val EXTRA_DESTINATION = "key_destination"
        const val REQUEST_CODE = 133

        /**
         * Zero serves as the "none" value for the requested destination, the shown menu resource
         * and the badge counts in bindState.
         */
        private const val NO_FLAGS = 0

        /**
         * Alpha given to withAlpha for the unchecked tab icon colour in applyIconTint.
         */
        private const val TINT_ALPHA = 127

        /**
         * The three flags clear any existing task, so this activity starts as the new task's root.
         * With destination null, getIntExtra returns 0 and markReady skips the extra navigation.
         */
        @JvmStatic
        fun createIntent(context: Context, destination: Int? = null): Intent =
                Intent(context, MainActivity::class.java).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK
                    putExtra(EXTRA_DESTINATION, destination)
                }

        /**
         * When the activity is already running, onNewIntent passes this VIEW intent to
         * navController.handleDeepLink.
         */
        @JvmStatic
        fun createUriIntent(context: Context, uri: Uri) =
                Intent(Intent.ACTION_VIEW, uri, context, MainActivity::class.java)
    }

    override fun getLayoutId(): Int = R.layout.activity_main
    override fun getNavGraphId(): Int = R.xml.main_navigation

    /**
     * Set up in onToolbarSet and again after each mode change, so it always uses the current
     * appBarConfig.
     */
    private val appBarController = AppBarController()

    /**
     * Silently does nothing while there is no toolbar.
     */
    override fun setTitle(title: String) {
        toolbar?.title = title
    }

    override fun setSubtitle(subtitle: CharSequence) {
        toolbar?.showSubtitle(subtitle, appColoringManager.f())
    }

    private val binding by ActivityViewBindingDelegate(this, ActivityMainBinding::inflate)

    /**
     * Replaced by every setBottomBar call, so NavigationUI and appBarController read the current
     * mode's top-level destinations.
     */
    private lateinit var appBarConfig: AppBarConfiguration

    // Set from the current navigation bar mode.
    private lateinit var bottomBar: BottomBar

    /**
     * Read once from the launch intent, on first use in markReady; a later intent from onNewIntent
     * does not change it.
     */
    private val destinationId by lazy { intent.getIntExtra(EXTRA_DESTINATION, NO_FLAGS) }

    /**
     * The three badges are reassigned in applyMenu, because inflating a new menu drops the items
     * they were attached to.
     */
    private lateinit var notificationBadge: BadgeDrawable
    private lateinit var profileBadge: BadgeDrawable
    private lateinit var chatBadge: BadgeDrawable

    // The menu resource the bar shows; NO_FLAGS until the first mode is applied.
    private var shownMenuRes = NO_FLAGS

    // Set once the navigation host is up (markReady).
    private var navigationReady = false

    @Inject
    lateinit var dataPreloader: DataPreloader

    @Inject
    lateinit var appUpdateManager: AppUpdateManager

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var maskedPersonCommunicator: MaskedPersonCommunicator

    @Inject
    lateinit var selectedCommunityOrEventManager: SelectedCommunityOrEventManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onActivityCreated()
        dataPreloader.preload()

        // Logs the app update availability.
        appUpdateManager.checkForUpdate(this)
                .subscribeOn(schedulerProvider.io())
                .subscribeBy(
                        onError = ::logUpdateError,
                        onComplete = ::logNoUpdateAvailable,
                        onSuccess = ::logUpdateInstalled
                ).addDisposable()

        // Shows the profile badge only while the latest mask is a ProfileMask. Errors are
        // swallowed, which just ends the stream, and results come on the UI scheduler because they
        // touch a view.
        maskedPersonCommunicator.maskChanges()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribeBy(
                        onError = { },
                        onNext = { mask ->
                            profileBadge.setVisible(mask is ProfileMask)
                        }
                ).addDisposable()

        // A tap on the selected item goes to the reselect listener, not the select listener, so up
        // navigation is handled there.
        binding.bottomNavigation.let {
            (it as NavigationBarView).setOnItemSelectedListener { item -> onNavItemSelected(item) }
            (it as NavigationBarView).setOnItemReselectedListener { item -> onNavItemReselected(item) }

            profileBadge = it.getOrCreateBadge(R.id.actionProfile)
            chatBadge = it.getOrCreateBadge(R.id.actionChat)
            notificationBadge = it.getOrCreateBadge(R.id.notifications)
        }
        // The profile badge stays hidden until a mask arrives; chat and notification badges follow
        // bindState.
        profileBadge.setVisible(false)
        // The first mode is applied directly, so bottomBar and appBarConfig exist before
        // markReady, onToolbarSet or back handling read them.
        applyNavigationMode(selectedCommunityOrEventManager.navigationBarMode)

        selectedCommunityOrEventManager.navigationBarModeChanges.observe(this, ::handleNavigationModeChange)

        viewModel.mainEvents.observe(this, ::onMainEvent)
    }

    /**
     * navigationReady lets applyMenu re-check the tab from now on. The listener is added after the
     * optional navigate, and NavController calls a new listener at once with the current
     * destination, so the tab is synced immediately.
     */
    override fun markReady() {
        super.markReady()
        navigationReady = true
        configureNavigationBar()
        if (destinationId != NO_FLAGS) {
            navController.navigate(destinationId)
        }

        navController.addOnDestinationChangedListener { _, destination, _ ->
            onNavDestinationChanged(destination)
        }
    }

    override fun onToolbarSet(toolbar: Toolbar?) {
        super.onToolbarSet(toolbar)
        appBarController.setup(this, navController, appBarConfig)
    }

    /**
     * A count of 0 hides the badge; for example, chatCount 3 shows a chat badge reading 3.
     */
    override fun bindState(state: MainState) {
        notificationBadge.setNumber(state.notificationCount)
        notificationBadge.setVisible(state.notificationCount != NO_FLAGS)

        chatBadge.setNumber(state.chatCount)
        chatBadge.setVisible(state.chatCount != NO_FLAGS)
    }

    override fun createViewModel() =
            ViewModelProvider(this).get(MainViewModel::class.java)

    /**
     * Returns false for an item the bar has no tab for, so the bar does not select it.
     */
    private fun onNavItemSelected(item: MenuItem) =
            navigateToMenuItem(item.itemId)

    private fun onNavItemReselected(item: MenuItem) {
        // onSupportNavigateUp should be called explicitly when re-selecting already
        // selected item in BottomNavigationView.
        handleNavigateUp(item)
    }

    private fun onNavDestinationChanged(destination: NavDestination) {
        val item = bottomBar.findTabForDestination(destination)
        binding.bottomNavigation.menu.findItem(item.menuActionIdValue)?.isChecked = true
    }

    /**
     * The view model is told first, while currentDestination is still the screen being left. If
     * NavigationUI cannot go up, the fallback listener returns false and the default handling
     * runs.
     */
    override fun onSupportNavigateUp(): Boolean {
        notifyNavigateUp()

        return NavigationUI.navigateUp(navController, appBarConfig) ||
                super.onSupportNavigateUp()
    }

    /**
     * Only the two tracked destinations notify; any other destination, or none, does nothing.
     */
    private fun notifyNavigateUp() {
        when (navController.currentDestination?.id) {
            R.id.primary_tracked_destination -> viewModel.onNavigateUpFromPrimary()
            R.id.secondary_tracked_destination -> viewModel.onNavigateUpFromSecondary()
        }
    }

    override fun applyColoring(coloring: Coloring) {
        super.applyColoring(coloring)
        applyIconTint(coloring)
    }

    /**
     * ColorStateList picks the first state set that matches, so the checked set must precede the
     * empty set, which matches everything. Checked icons get primaryColor and others primaryColor
     * with TINT_ALPHA.
     */
    private fun applyIconTint(coloring: Coloring) {
        val colors = intArrayOf(coloring.primaryColor, coloring.primaryColor.withAlpha(TINT_ALPHA))
        val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
        val colorStateList = ColorStateList(states, colors)

        binding.bottomNavigation.setItemIconTintList(colorStateList)
    }

    /**
     * Only a targeted notification without a target is consumed. Setting selectedItemId fires the
     * select listener, which navigates to the notifications tab, and true is returned.
     */
    override fun onNotification(notification: Notification) = when {
        notification is TargetedNotification && notification.target == null -> {
            binding.bottomNavigation.selectedItemId = R.id.notifications
            true
        }
        else -> false
    }

    override fun handleUniversalLink(universalLink: String): Boolean =
            (currentMvvmFragment() as? UniversalLinkHandler)?.handleUniversalLink(universalLink) ?: false

    /**
     * The first activity fragment is taken as the navigation host, and the first MvvmFragment
     * among its children as the shown screen. The result is null when either is absent.
     */
    private fun currentMvvmFragment(): MvvmFragment<*, *>? =
            supportFragmentManager.fragments.firstOrNull()
                    ?.childFragmentManager
                    ?.fragments
                    ?.filterIsInstance<MvvmFragment<*, *>>()
                    ?.firstOrNull()

    /**
     * appBarController is set up again so the toolbar follows the configuration setBottomBar just
     * rebuilt.
     */
    private fun handleNavigationModeChange(navigationBarModeChange: NavigationBarModeChange) {
        applyNavigationMode(navigationBarModeChange.mode)
        appBarController.setup(this, navController, appBarConfig)
    }

    /**
     * The bar must be set before the menu, since applyMenu may call onNavDestinationChanged, which
     * reads bottomBar.
     */
    private fun applyNavigationMode(navigationBarMode: NavigationBarMode) {
        setBottomBar(createBottomBar(navigationBarMode))
        applyMenu(createMenu(navigationBarMode))
    }

    private fun createMenu(navigationBarMode: NavigationBarMode) = when (navigationBarMode) {
        NavigationBarMode.CommunityList -> R.menu.bottom_navigation_default
        NavigationBarMode.CommunityDetails -> R.menu.bottom_navigation_alternate
    }

    /**
     * Swaps the bar's menu for the mode's layout. The layout starts with the default menu. The
     * badges are made again on the new items with the numbers and visibility they had.
     */
    private fun applyMenu(menuRes: Int) {
        // Returning for the same menu also makes repeated mode events cheap. If the first call
        // brings the alternate menu, shownMenuRes was 0 and firstMenu is true, but the check below
        // does not match, so the menu is swapped.
        if (menuRes == shownMenuRes) return
        val firstMenu = shownMenuRes == NO_FLAGS
        shownMenuRes = menuRes
        if (firstMenu && menuRes == R.menu.bottom_navigation_default) return
        val navigation = binding.bottomNavigation
        // Kept in the order profile, chat, notification; the zip below pairs badges in that same
        // order.
        val kept = listOf(profileBadge, chatBadge, notificationBadge).map { Pair(it.number, it.isVisible) }
        navigation.menu.clear()
        navigation.inflateMenu(menuRes)
        profileBadge = navigation.getOrCreateBadge(R.id.actionProfile)
        chatBadge = navigation.getOrCreateBadge(R.id.actionChat)
        notificationBadge = navigation.getOrCreateBadge(R.id.notifications)
        listOf(profileBadge, chatBadge, notificationBadge).zip(kept) { badge, (number, visible) ->
            if (number > 0) badge.number = number else badge.clearNumber()
            badge.isVisible = visible
        }
        // The new menu checks its first item; check the tab of the screen shown instead.
        if (navigationReady) navController.currentDestination?.let(::onNavDestinationChanged)
    }

    private fun createBottomBar(navigationBarMode: NavigationBarMode) = when (navigationBarMode) {
        NavigationBarMode.CommunityList -> BottomBar.createDefault()
        NavigationBarMode.CommunityDetails -> BottomBar.createAlternate()
    }

    /**
     * Only the deep link is handled here; destinationId still reflects the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        navController.handleDeepLink(intent)
    }

    /**
     * The home page fragment handles its own back history first. Then the root destination closes
     * the activity, another bar destination returns to the first tab, and anything else tries up
     * before the default back.
     */
    override fun onBackPressed() {
        val homePageFragment = currentMvvmFragment() as? CustomDevHomePageFragment
        if (homePageFragment != null && homePageFragment.canGoBack2()) {
            homePageFragment.goBack2()
            return
        }
        when {
            isOnRootDestination() -> finishAfterTransition()
            isBottomBarDestination() -> navigateTo(bottomBar.firstNavigationId)
            !onSupportNavigateUp() -> super.onBackPressed()
        }
    }

    private fun isOnRootDestination() =
            navController.currentDestination?.id == bottomBar.firstTopLevelDestinationId

    /**
     * Throws if the controller has no current destination.
     */
    private fun isBottomBarDestination() =
            bottomBar.shouldShowBottomBar(requireNotNull(navController.currentDestination))

    /**
     * Up runs only when isNavigationItemCurrent returns true, which by its code means the tab's
     * top-level destination is not the one shown.
     */
    private fun handleNavigateUp(menuItem: MenuItem) {
        if (!isNavigationItemCurrent(menuItem.itemId)) return

        onSupportNavigateUp()
    }

    private fun isNavigationItemCurrent(menuItemId: Int): Boolean {
        // An item the bar doesn't know gives false, so reselecting it does nothing.
        val destinationId = bottomBar.findByMenuActionId(menuItemId)?.topLevelDestinationIdValue ?: return false

        return navController.currentDestination?.id != destinationId
    }

    private fun logUpdateInstalled(appUpdateInfo: AppUpdateInfo) {
        Logger.debug("App update availability report: INSTALLED UPDATE, CODE:" + appUpdateInfo.availableVersionCode())
    }

    private fun logNoUpdateAvailable() {
        Logger.debug("App update availability report: NO UPDATE AVAILABLE")
    }

    private fun logUpdateError(throwable: Throwable) {
        Logger.error(throwable, "App update availability report: ERROR CHECKING FOR APP UPDATES")
    }

    /**
     * Icons show without labels, and items don't shift sideways when selected.
     */
    private fun configureNavigationBar() = binding.bottomNavigation.let {
        it.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_UNLABELED
        it.setItemHorizontalTranslationEnabled(false)
    }

    /**
     * Destinations in topLevelDestinationIds get no up arrow. The fallback returning false makes
     * navigateUp report failure when the graph cannot go up.
     */
    private fun setBottomBar(bar: BottomBar) {
        bottomBar = bar
        appBarConfig = AppBarConfiguration.Builder(bottomBar.topLevelDestinationIds)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { false }
                .build()
    }

    private fun navigateToMenuItem(menuItemId: Int) =
            bottomBar.findByMenuActionId(menuItemId)?.let {
                navigateTo(navigationId = it.navigationIdValue)
                true
            } ?: false

    private fun navigateTo(navigationId: Int, args: Bundle? = null) {
        // Leaving a tracked tab for another one tells the view model, as navigating up does.
        notifyNavigateUp()
        // Single-top launch keeps a repeated tab tap from stacking another copy of the same
        // destination.
        val navOptions = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setEnterAnim(R.anim.nav_enter)
                .setExitAnim(R.anim.nav_exit)
                .setPopEnterAnim(R.anim.nav_pop_enter)
                .setPopExitAnim(R.anim.nav_pop_exit)
                .build()

        navController.navigate(navigationId, args, navOptions)
    }

    /**
     * MainEvent values other than ShowTermsAndConditions are ignored.
     */
    private fun onMainEvent(mainEvent: MainEvent) {
        if (mainEvent is MainEvent.ShowTermsAndConditions)
            startActivity(TermsAndConditionsActivity.createIntent(this))
    }
}
