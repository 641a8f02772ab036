/*
 * Puts one meeting's fragment into a plain container built in code. The event and meeting ids are
 * required extras and the manage URL is optional; createIntent sets all three.
 */
package com.dravono.apps.feature.meetings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import dagger.hilt.android.AndroidEntryPoint

/** Hosts one meeting's screen ([MeetingFragment]). */
@AndroidEntryPoint
class MeetingActivity : Hilt_MeetingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The container's id is what a restored fragment is reattached to.
        setContentView(FrameLayout(this).apply { id = R.id.meeting_container })
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing fragment, and replacing it again would discard that fragment's state.
        if (savedInstanceState == null) {
            // A missing id throws an IllegalArgumentException with this message and ends the
            // launch.
            val eventId = requireNotNull(intent.getStringExtra(EXTRA_EVENT_ID)) { "MeetingActivity needs an event id" }
            val meetingId = requireNotNull(intent.getStringExtra(EXTRA_MEETING_ID)) { "MeetingActivity needs a meeting id" }
            supportFragmentManager.beginTransaction()
                .replace(R.id.meeting_container, MeetingFragment.newInstance(eventId, meetingId, intent.getStringExtra(EXTRA_MANAGE_URL)))
                .commit()
        }
    }

    companion object {
        private const val EXTRA_EVENT_ID = "event_id"
        private const val EXTRA_MEETING_ID = "meeting_id"
        private const val EXTRA_MANAGE_URL = "manage_url"

        /** Opens [meetingId] of [eventId]; [manageUrl] is the host's page to manage it, if any. */
        fun createIntent(context: Context, eventId: String, meetingId: String, manageUrl: String?): Intent =
            Intent(context, MeetingActivity::class.java)
                .putExtra(EXTRA_EVENT_ID, eventId)
                .putExtra(EXTRA_MEETING_ID, meetingId)
                .putExtra(EXTRA_MANAGE_URL, manageUrl)
    }
}
