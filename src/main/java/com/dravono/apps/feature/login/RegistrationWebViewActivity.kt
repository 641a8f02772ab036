/*
 * Shows the hosted registration page and leaves it once the user is signed up. getUrl builds the
 * page address from the optional event id and slug that newIntent stored as extras. Each URL the
 * page loads is handed to the session view model's handleUrl, and its answer is returned as
 * shouldOverrideUrl's result. When the view model's signedInEvents fires, leaveSignedIn either
 * hands the event id back to the opening screen or starts the main screen, then finishes.
 */
package com.dravono.apps.feature.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.valsafen.android.internal.injection.m0
import com.valsafen.android.internal.la0.LoginSession
import com.valsafen.android.internal.la0.Navigator
import com.valsafen.android.internal.na0.RegistrationLinkGenerator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Registers for the platform, or for one event, through the hosted registration page; once signed up,
 * the app's main screen opens, or the event's screen that opened the page for its event comes back.
 */
@AndroidEntryPoint
class RegistrationWebViewActivity : Hilt_RegistrationWebViewActivity<m0, LoginSession>() {

    @Inject
    lateinit var loginLinkGenerator: RegistrationLinkGenerator

    @Inject
    lateinit var navigator: Navigator

    override fun createViewModel(): LoginSession = ViewModelProvider(this)[LoginSession::class.java]

    override fun bindState(state: m0) = Unit

    /**
     * Either extra may be absent; getStringExtra then yields null, which the generator receives as
     * is.
     */
    override fun getUrl(): String =
        loginLinkGenerator.generate(intent.getStringExtra(EXTRA_EVENT_ID), intent.getStringExtra(EXTRA_EVENT_SLUG))

    override fun shouldOverrideUrl(url: String): Boolean = viewModel.handleUrl(url)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The event id extra decides the exit: if it is present, the result carries it back to the
        // opener under result_event_id; if it is absent, the main screen starts. The activity
        // finishes in both cases.
        viewModel.signedInEvents.observe(this) { leaveSignedIn(intent.getStringExtra(EXTRA_EVENT_ID), navigator) }
    }

    companion object {
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_EVENT_SLUG = "event_slug"

        @JvmStatic
        fun newIntent(context: Context, eventId: String?, eventSlug: String?): Intent =
            Intent(context, RegistrationWebViewActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventId)
                .putExtra(EXTRA_EVENT_SLUG, eventSlug)
    }
}
