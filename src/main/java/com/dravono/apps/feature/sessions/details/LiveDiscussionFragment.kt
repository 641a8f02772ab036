package com.dravono.apps.feature.sessions.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.commit
import com.dravono.apps.feature.chat.chatroom.live.LiveDiscussionChatRoomFragment
import com.dravono.feature.sessions.R
import com.dravono.feature.sessions.databinding.FragmentLiveDiscussionBinding
import com.valsafen.android.internal.injection.a
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LiveDiscussionFragment : FullscreenFragment() {
    private val args by lazy { LiveDiscussionArgs.fromBundle(requireArguments()) }

    private var binding: FragmentLiveDiscussionBinding by a(PlayerViewStopper)

    override fun applyColors(coloring: com.valsafen.android.internal.b50.a) {
        super.applyColors(coloring)
        binding.playerView.applyColoring(coloring)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation. After recreation the child fragment manager restores the chat
        // room itself, so replacing it again would throw away its state.
        if (savedInstanceState == null) {
            // Load chat room
            childFragmentManager.commit {
                replace(
                    R.id.liveDiscussionContainer,
                    LiveDiscussionChatRoomFragment.newInstance(args.program.id)
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLiveDiscussionBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * Playback is paused whenever the fragment leaves the foreground, and onResume resumes it.
     */
    override fun onPause() {
        super.onPause()
        binding.playerView.pause()
    }

    override fun onResume() {
        super.onResume()
        binding.playerView.resume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Display the stream
        val stream = args.videoStream
        if (stream != null) {
            binding.playerView.load(
                stream.videoType,
                args.eventId
            )
            binding.playerView.applyColoring(coloring)
        }
        // Without a stream the player is never loaded and stays hidden.
        binding.playerView.isVisible = stream != null
    }
}
