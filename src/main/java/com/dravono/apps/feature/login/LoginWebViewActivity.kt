package com.dravono.apps.feature.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.valsafen.android.internal.injection.m0
import com.valsafen.android.internal.la0.LoginSession
import com.valsafen.android.internal.la0.Navigator
import com.valsafen.android.internal.na0.LoginLinkGenerator
import dagger.hilt.android.AndroidEntryPoint

/**
 * Logs in through the hosted login page; once signed in, the app's main screen opens, or the event's
 * screen that opened the page for its event comes back.
 */
@AndroidEntryPoint
class LoginWebViewActivity : Hilt_LoginWebViewActivity<m0, LoginSession>() {

    lateinit var loginLinkGenerator: LoginLinkGenerator

    lateinit var navigator: Navigator

    override fun createViewModel(): LoginSession = ViewModelProvider(this)[LoginSession::class.java]

    override fun bindState(state: m0) = Unit

    override fun getUrl(): String = loginLinkGenerator.generate(intent.getStringExtra(EXTRA_EVENT_ID))

    override fun shouldOverrideUrl(url: String): Boolean = viewModel.handleUrl(url)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.signedInEvents.observe(this) { leaveSignedIn(intent.getStringExtra(EXTRA_EVENT_ID), navigator) }
    }

    companion object {
        private const val EXTRA_EVENT_ID = "event_id"

        @JvmStatic
        fun newIntent(context: Context, eventId: String?): Intent =
            Intent(context, LoginWebViewActivity::class.java).putExtra(EXTRA_EVENT_ID, eventId)
    }
}

/**
 * Leaves a hosted sign-in page once signed in: opened from an event (returnToEvent), back to the
 * event's screen, whose attendance refresh reads the event id; else to the app's main screen.
 */
internal fun Activity.leaveSignedIn(eventId: String?, navigator: Navigator) {
    if (eventId != null) setResult(Activity.RESULT_CANCELED, Intent().putExtra("result_event_id", eventId))
    else startActivity(navigator.mainIntent(this))
    finish()
}
