/*
 * Hosts the offline qualification flow as a Compose navigation graph with two destinations: the
 * qualification form, which is the start destination, and the exhibitor selection. The offline
 * scan id travels in the intent extra written by createIntent, is wrapped in
 * OfflineQualificationParameters, and is handed to the view model's Hilt factory when that view
 * model is first created. Navigation requests from the screens go to the injected navigator,
 * except navigate, which is routed to this activity's own nav controller.
 */
package com.dravono.apps.feature.scan.offline.qualification

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.valsafen.android.internal.featurescan.OfflineExhibitorSelectionDestination
import com.valsafen.android.internal.featurescan.OfflineQualificationDestination
import com.valsafen.android.internal.jy.g
import com.valsafen.android.internal.ky.f
import com.valsafen.android.internal.navigation.Navigator
import com.valsafen.android.internal.offlinequalification.OfflineQualificationParameters
import com.valsafen.android.internal.offlinequalification.OfflineQualificationViewModel
import com.valsafen.android.internal.ui.setThemedContent
import dagger.hilt.android.lifecycle.withCreationCallback

/**
 * Qualifies a scan made offline: the questions of the user's exhibitors' qualifier forms, answered
 * and kept on the device with the scan until it is sent. Its screens are the qualification and,
 * with several exhibitors, the selection among them, which sends the chosen one back.
 */
class OfflineQualificationFormActivity : Hilt_OfflineQualificationFormActivity() {

    lateinit var appColoringManager: com.valsafen.android.internal.b50.b

    lateinit var navigator: Navigator

    /**
     * The id comes from the extra written by createIntent; when the extra is absent it reads as 0.
     */
    private val parameters by lazy { OfflineQualificationParameters(intent.getLongExtra(EXTRA_OFFLINE_SCAN_ID, 0)) }

    // The form's view model is the activity's, made by its Hilt factory, as the online form's.
    private val viewModel by lazy {
        // Because the provider uses this activity's viewModelStore, one view model survives
        // configuration changes, and the creation callback with parameters runs only when no
        // instance exists yet.
        ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras.withCreationCallback<OfflineQualificationViewModel.Factory> { it.create(parameters) },
        )[OfflineQualificationViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setThemedContent(appColoringManager) {
            val navController = rememberNavController()
            // The wrapper is rebuilt only when the nav controller changes. Every Navigator call is
            // forwarded to the injected navigator except navigate, which is sent to this host's
            // nav controller with the value of direction.e().
            val destinations = remember(navController) {
                object : Navigator by navigator {
                    override fun navigate(direction: f) = navController.navigate(direction.e())
                }
            }
            // The qualification screen is shown first, and the selection screen is reached only by
            // navigating from it.
            NavHost(navController, startDestination = OfflineQualificationDestination.e()) {
                composable(OfflineQualificationDestination.e()) { entry ->
                    with(OfflineQualificationDestination) {
                        // Only the qualification destination receives the activity's view model,
                        // the parameters and the activity's finish function.
                        g(entry, Unit, this, navController, destinations, com.valsafen.android.internal.jy.e(viewModel, parameters, ::finish)).i()
                    }
                }
                // The selection destination gets the arguments of its back stack entry and the nav
                // controller, but not the form's view model.
                composable(OfflineExhibitorSelectionDestination.e(), OfflineExhibitorSelectionDestination.c()) { entry ->
                    with(OfflineExhibitorSelectionDestination) {
                        g(entry, b(entry.arguments), this, navController).i()
                    }
                }
            }
        }
    }

    companion object {
        private const val EXTRA_OFFLINE_SCAN_ID = "offline_scan_id"

        /**
         * This is the only place shown that writes EXTRA_OFFLINE_SCAN_ID, the key that parameters
         * reads back.
         */
        fun createIntent(context: Context, offlineScanId: Long): Intent =
            Intent(context, OfflineQualificationFormActivity::class.java).putExtra(EXTRA_OFFLINE_SCAN_ID, offlineScanId)
    }
}
