/*
 * Shows a live discussion: a chat room hosted in a child fragment and, when the arguments carry a
 * video stream, a player view. The arguments are read lazily from the fragment's bundle, so they
 * are first touched in onCreate, once the fragment is attached. The player is loaded in
 * onViewCreated, then onResume and onPause call onAttachPlay and onDetachPause on it, tying
 * playback to the fragment lifecycle. The binding is delegated to a, which is given
 * PlayerViewStopper.
 */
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
class LiveDiscussionFragment : Hilt_LiveDiscussionFragment() {
    /**
     * Lazy, so requireArguments runs only on first use; it throws if the fragment was created
     * without arguments.
     */
    private val args by lazy { LiveDiscussionArgs.fromBundle(requireArguments()) }

    private var binding: FragmentLiveDiscussionBinding by a(PlayerViewStopper)

    override fun applyColoring(coloring: com.valsafen.android.internal.b50.a) {
        super.applyColoring(coloring)
        binding.playerView.h(coloring)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on first creation: after a configuration change the child fragment manager restores
        // the chat room itself, and replacing it again would discard that restored instance.
        if (savedInstanceState == null) {
            // Load chat room
            childFragmentManager.commit {
                replace(
                    R.id.liveDiscussionContainer,
                    LiveDiscussionChatRoomFragment.newInstance(args.discussion.id)
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLiveDiscussionBinding.inflate(inflater, container, false)
        // Stored before returning so that onViewCreated, onResume and onPause can reach the player
        // view.
        this.binding = binding
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        binding.playerView.onDetachPause()
    }

    override fun onResume() {
        super.onResume()
        binding.playerView.onAttachPlay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Display the stream
        val stream = args.videoStream
        // With a null videoStream the player is never loaded, and the line below sets isVisible to
        // false.
        if (stream != null) {
            binding.playerView.load(
                stream.videoType,
                args.imageUrl
            )
            binding.playerView.h(V1())
        }
        binding.playerView.isVisible = stream != null
    }
}
