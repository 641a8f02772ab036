/*
 * Reads VideoCallParams from the launching intent and places the renderer fragment that matches
 * the call type. It forwards each state from the view model, and each coloring change, to that
 * fragment through renderer. The view model is built from the params by vonageViewModelFactory and
 * connected only while it has no session. It is paused and resumed with the activity and stopped
 * when the activity finishes.
 */
package com.dravono.apps.feature.chat.video

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dravono.apps.android.R
import com.dravono.apps.feature.chat.chatroom.live.LiveDiscussionChatRoomActivity
import com.dravono.apps.feature.chat.video.render.AudioRoundtableRendererFragment
import com.dravono.apps.feature.chat.video.render.VideoRoundtableRendererFragment
import com.valsafen.android.internal.q80.c
import com.valsafen.android.internal.q80.l
import com.valsafen.android.internal.q80.z
import com.valsafen.android.internal.s80.d
import com.valsafen.android.internal.video.VideoCallParams
import com.valsafen.android.internal.video.VideoCallType
import dagger.hilt.android.AndroidEntryPoint

/**
 * The call screen of a roundtable: joins the call that [VideoCallParams] describe and shows it in
 * the video layout (tiles) or, for an audio roundtable, the audio layout; the participants list,
 * the session's live discussion and leaving are one tap away.
 */
@AndroidEntryPoint
class VonageVideoActivity : Hilt_VonageVideoActivity<z, VonageVideoViewModel>() {

    lateinit var vonageViewModelFactory: VonageVideoViewModel.VonageViewModelFactory
    lateinit var communicator: l

    private val params: VideoCallParams by lazy {
        // Read lazily on first use; a missing extra makes requireNotNull throw
        // IllegalArgumentException with this message.
        requireNotNull(IntentCompat.getParcelableExtra(intent, EXTRA_PARAMS, VideoCallParams::class.java)) { "VonageVideoActivity needs its call" }
    }

    /**
     * Looked up on every use, so it is null when the container holds no fragment, or one that is
     * not a d.
     */
    private val renderer: d? get() = supportFragmentManager.findFragmentById(R.id.videoCallRenderer) as? d

    override fun createViewModel(): VonageVideoViewModel =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = vonageViewModelFactory.create(params) as T
        })[VonageVideoViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_call)
        requireViewById<TextView>(R.id.videoCallTitle).text = params.name
        // Runs only on first creation. After recreation the fragment manager restores the renderer
        // already in the container, and replacing it would discard that one.
        if (savedInstanceState == null) {
            val layout = if (params.type == VideoCallType.ROUNDTABLE_AUDIO) {
                AudioRoundtableRendererFragment.newInstance()
            } else {
                VideoRoundtableRendererFragment.newInstance()
            }
            // commitNow attaches the fragment before returning, so the renderer lookup just below
            // finds it.
            supportFragmentManager.beginTransaction().replace(R.id.videoCallRenderer, layout).commitNow()
        }
        renderer?.onColoringChanged(appColoringManager.f())
        requireViewById<View>(R.id.videoCallParticipants).setOnClickListener {
            VideoParticipantsFragment.newInstance().show(supportFragmentManager, null)
        }
        requireViewById<View>(R.id.videoCallLeave).setOnClickListener { finish() }
        requireViewById<View>(R.id.videoCallDiscussion).setOnClickListener {
            startActivity(LiveDiscussionChatRoomActivity.createIntent(this, params.sessionId))
        }
        // The view model outlives a configuration change, so connect and then reconnect run only
        // while it has no session, not again for the new activity instance.
        if (!viewModel.hasSession()) {
            viewModel.connect(communicator, params.eventId)
            viewModel.reconnect()
        }
    }

    override fun bindState(state: z) {
        requireViewById<TextView>(R.id.videoCallStatus).text = when (state.connectionStatus) {
            c.CONNECTING -> getString(R.string.video_call_connecting)
            c.DISCONNECTED -> getString(R.string.video_call_disconnected)
            else -> ""
        }
        requireViewById<View>(R.id.videoCallDiscussion).visibility = if (state.liveDiscussion != null) View.VISIBLE else View.GONE
        renderer?.H1(state)
    }

    override fun applyColoring(coloring: com.valsafen.android.internal.b50.a) {
        super.applyColoring(coloring)
        renderer?.onColoringChanged(coloring)
    }

    override fun onResume() {
        super.onResume()
        viewModel.resumeCall()
    }

    override fun onPause() {
        // Pauses before super.onPause, whereas onResume resumes only after super.onResume.
        viewModel.pauseCall()
        super.onPause()
    }

    override fun onDestroy() {
        // isFinishing is false when the activity is destroyed for a configuration change. The
        // session then stays for the new instance and is stopped only when the activity is
        // closing.
        if (isFinishing) viewModel.stopSession()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_PARAMS = "params"
        private const val EXTRA_ORIGIN = "origin"

        /** Joins the call of [params]; [origin] names where the call was started from. */
        fun newIntent(context: Context, params: VideoCallParams, origin: String): Intent =
            Intent(context, VonageVideoActivity::class.java)
                .putExtra(EXTRA_PARAMS, params)
                .putExtra(EXTRA_ORIGIN, origin)
    }
}
