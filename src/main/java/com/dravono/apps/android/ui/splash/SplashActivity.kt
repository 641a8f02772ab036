/*
 * Splash screen that hides the system bars, counts a feedback session and picks the next screen
 * from the login state. It picks the destination right away in onCreate but starts it only after
 * SPLASH_DELAY_MS, through a Handler, and then finishes itself. onDestroy removes the pending
 * runnable, so a splash destroyed before the delay ends never launches the next screen.
 */
package com.dravono.apps.android.ui.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.dravono.apps.android.ui.main.MainActivity
import com.dravono.apps.core.data.PreferencesManager
import com.dravono.apps.feature.login.welcome.WelcomeActivity
import com.valsafen.android.internal.app.DataPreloader as LocalUserDataSource
import com.valsafen.android.internal.component.R
import com.valsafen.android.internal.feedback.FeedbackSessionCounter
import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.tr0.a
import com.valsafen.android.internal.xk0.b

@b
class SplashActivity : Hilt_SplashActivity() {

    private companion object {
        /**
         * Time in milliseconds between choosing the destination and starting it.
         */
        const val SPLASH_DELAY_MS = 400L
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, so the
     * delayed launch runs on that thread.
     */
    private val splashHandler = Handler()

    @a
    lateinit var dataPreloader: LocalUserDataSource

    @a
    lateinit var preferencesManager: PreferencesManager

    @a
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @a
    lateinit var feedbackSessionCounter: FeedbackSessionCounter

    override fun onLoggedOut(isSessionRevoked: Boolean) {
        // Intentionally empty.
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        hideSystemUi()

        // Runs on every onCreate, so a recreated splash counts again.
        feedbackSessionCounter.increment()

        navigateNext()

        // Runs after navigateNext but before the delayed start, so the flag is already false when
        // the next activity opens.
        preferencesManager.setAlreadyLaunchedSingleCommunity(false)
    }

    private fun hideSystemUi() {
        window.decorView.systemUiVisibility =
            (
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                )
    }

    private fun navigateNext() {
        // Read once, so both the check and the id calls use the same user; the first branch needs
        // a logged-in state and a non-null user.
        val user = accessRepository.getSelfUser()
        val destinationIntent: Intent = when {
            accessRepository.isLoggedIn() && user != null -> {
                dataPreloader.preload()

                Logger.setUserId(user.userId)
                firebaseAnalytics.setUserId(user.userId)
                MainActivity.createIntent(this)
            }
            // A skippable login opens the main screen without preloading data or setting user ids.
            accessRepository.canSkipLogin() -> MainActivity.createIntent(this)
            else -> WelcomeActivity.newIntent(this)
        }

        splashHandler.postDelayed({
            startActivity(destinationIntent)
            // Finishing removes the splash from the back stack, so Back from the next screen does
            // not return here.
            finish()
        }, SPLASH_DELAY_MS)
    }

    override fun onDestroy() {
        // Passing null removes every pending callback and message on this handler, including the
        // delayed launch.
        splashHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
