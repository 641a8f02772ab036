package com.valsafen.android.internal.navigationui

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.ui.AppBarConfiguration

/**
 * Keeps the activity's action bar in step with the navigation: the destination's label as title
 * and the up arrow below the top-level destinations. Unlike
 * NavigationUI.setupActionBarWithNavController it can be set up again (new toolbar, new
 * configuration) without stacking listeners, and it tolerates an activity without an action bar,
 * as a ToolbarLessNavActivity has while its screen brings no toolbar.
 */
class AppBarController {

    private var navController: NavController? = null
    private var listener: NavController.OnDestinationChangedListener? = null

    fun setup(activity: AppCompatActivity, navController: NavController, configuration: AppBarConfiguration) {
        val previous = listener
        if (previous != null) {
            this.navController?.removeOnDestinationChangedListener(previous)
        }
        val newListener = NavController.OnDestinationChangedListener { _, destination, _ ->
            val actionBar = activity.supportActionBar ?: return@OnDestinationChangedListener
            destination.label?.let { actionBar.title = it }
            actionBar.setDisplayHomeAsUpEnabled(!configuration.isTopLevelDestination(destination))
        }
        this.navController = navController
        listener = newListener
        // Called at once with the current destination, if there is one.
        navController.addOnDestinationChangedListener(newListener)
    }
}
