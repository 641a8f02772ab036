/*
 * Keeps an ordered list of bottom-bar tabs, each pairing a top-level destination id, a menu action
 * id and a navigation graph id, and answers lookups between these ids. The private constructor
 * leaves the two factories as the only builders; they share the last four tabs and differ only in
 * the first one. The first tab acts as the fallback for any destination that no tab's navigation
 * graph encloses. It is also the one tab whose top-level screen never shows the bar.
 */
package com.dravono.apps.android.ui.main

import androidx.annotation.IdRes
import androidx.navigation.NavDestination
import com.valsafen.android.internal.main.BottomBarTab
import com.valsafen.android.internal.component.R

class BottomBar private constructor(private val tabs: List<BottomBarTab>) {

    companion object {
        private val homeTab = BottomBarTab(
            topLevelDestinationIdValue = R.id.homeDestination,
            menuActionIdValue = R.id.actionHome,
            navigationIdValue = R.id.homeNavigation,
        )

        /**
         * Uses the same destination and navigation ids as homeTab and differs only in its menu
         * action id, so lookups by destination or navigation id cannot tell the two apart.
         */
        private val searchTab = BottomBarTab(
            topLevelDestinationIdValue = R.id.homeDestination,
            menuActionIdValue = R.id.actionSearch,
            navigationIdValue = R.id.homeNavigation,
        )

        private val eventsTab = BottomBarTab(
            topLevelDestinationIdValue = R.id.eventsDestination,
            menuActionIdValue = R.id.actionEvents,
            navigationIdValue = R.id.eventsNavigation,
        )

        private val chatTab = BottomBarTab(
            topLevelDestinationIdValue = R.id.chatDestination,
            menuActionIdValue = R.id.actionChat,
            navigationIdValue = R.id.chatNavigation,
        )

        private val notificationsTab = BottomBarTab(
            topLevelDestinationIdValue = R.id.primary_tracked_destination,
            menuActionIdValue = R.id.notifications,
            navigationIdValue = R.id.notificationsNavigation,
        )

        private val profileTab = BottomBarTab(
            topLevelDestinationIdValue = R.id.profileDestination,
            menuActionIdValue = R.id.actionProfile,
            navigationIdValue = R.id.profileNavigation,
        )

        fun createDefault(): BottomBar = BottomBar(listOf(homeTab, eventsTab, chatTab, notificationsTab, profileTab))

        fun createAlternate(): BottomBar = BottomBar(listOf(searchTab, eventsTab, chatTab, notificationsTab, profileTab))
    }

    /**
     * Throws if the bar has no tabs; both factories always pass five.
     */
    private val firstTab: BottomBarTab
        get() = tabs.first()

    /**
     * Rebuilt on each read, and toSet merges any tabs that share a destination id.
     */
    val topLevelDestinationIds: Set<Int>
        get() = tabs.map { it.topLevelDestinationIdValue }.toSet()

    val firstTopLevelDestinationId: Int
        get() = firstTab.topLevelDestinationIdValue

    val firstNavigationId: Int
        get() = firstTab.navigationIdValue

    /**
     * Returns true if [destination] is a top-level destination and belongs to a tab other than the first one.
     */
    fun shouldShowBottomBar(destination: NavDestination): Boolean {
        // Example: a destination whose own id is eventsDestination, inside eventsNavigation,
        // resolves to eventsTab, which is not first, so the result is true. Any destination
        // resolving to the first tab gives false.
        val tab = findTabForDestination(destination)
        // The second check looks up the destination's own id across all tabs, not only in the tab
        // found above.
        return tab != firstTab && findByTopLevelDestinationId(destination.id) != null
    }

    /**
     * Finds the most relevant tab for the provided [destination] based on its parents.
     */
    fun findTabForDestination(destination: NavDestination): BottomBarTab {
        // The walk starts at the parent, so a graph passed in is not matched by its own id. The
        // nearest enclosing graph that belongs to a tab wins.
        var parent: NavDestination? = destination.parent
        while (parent != null) {
            findByNavigationId(parent.id)?.let { return it }
            parent = parent.parent
        }
        // Reached when no ancestor up to the root is a tab's navigation graph.
        return firstTab
    }

    /**
     * Returns null when no tab has this action id; on duplicates, the earliest tab in list order
     * wins.
     */
    fun findByMenuActionId(@IdRes actionId: Int): BottomBarTab? {
        return tabs.firstOrNull { it.menuActionIdValue == actionId }
    }

    /**
     * Earliest match in tab order, or null.
     */
    private fun findByTopLevelDestinationId(@IdRes destinationId: Int): BottomBarTab? {
        return tabs.firstOrNull { it.topLevelDestinationIdValue == destinationId }
    }

    /**
     * Earliest match in tab order, or null.
     */
    private fun findByNavigationId(@IdRes navigationId: Int): BottomBarTab? {
        return tabs.firstOrNull { it.navigationIdValue == navigationId }
    }
}
