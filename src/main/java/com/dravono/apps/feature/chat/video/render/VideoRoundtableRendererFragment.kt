/*
 * Renders two areas from each state passed through H1: participantAdapter fills the flexbox
 * container from state.w(), and thumbnailAdapter fills a centered, wrapping RecyclerView from
 * state.v(). A calling group with images from each v() item's a() appears only when w() is empty
 * and the activity is not in picture-in-picture. Coloring changes go to both adapters. The binding
 * is assigned in onCreateView, and the other callbacks read it.
 */
package com.dravono.apps.feature.chat.video.render

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.dravono.apps.core.ui.base.MvvmActivity
import com.dravono.apps.feature.chat.databinding.FragmentVideoRoundtableRendererBinding
import com.dravono.apps.feature.chat.video.VideoParticipantsFragment
import com.valsafen.android.internal.injection.m
import com.valsafen.android.internal.q80.j
import com.valsafen.android.internal.q80.z
import com.valsafen.android.internal.s80.d
import com.valsafen.android.internal.s80.f

@com.valsafen.android.internal.xk0.b
class VideoRoundtableRendererFragment :
    Hilt_VideoRoundtableRendererFragment(),
    d,
    VideoParticipantThumbnailViewHolder.ParticipantClickListener {

    private val participantAdapter = f()
    private val thumbnailAdapter = ParticipantThumbnailAdapter(this)

    private var binding: FragmentVideoRoundtableRendererBinding by m.b(this)

    /**
     * Any activity that is not an MvvmActivity, or a null activity, counts as not in
     * picture-in-picture.
     */
    private val isActivityInPip: Boolean
        get() = (activity as? MvvmActivity<*, *>)?.isInPictureInPictureMode ?: false

    override fun onParticipantClicked(item: j) {
        // The clicked item is ignored, so every thumbnail opens the same participants fragment,
        // with no tag.
        VideoParticipantsFragment.newInstance().show(childFragmentManager, null)
    }

    override fun H1(state: z) {
        val hasNoMainParticipants = state.w().isEmpty()
        // Example: if w() is empty outside picture-in-picture, the group shows. In
        // picture-in-picture it stays hidden even with nothing in w().
        val showCallingGroup = hasNoMainParticipants && !isActivityInPip
        binding.callingGroup.isVisible = showCallingGroup
        if (showCallingGroup) {
            // Image URLs are only set while the group is visible, so a hidden group keeps the last
            // URLs it was given.
            binding.multiPersonIconView.setImageUrls(state.v().map { it.a() })
        }

        participantAdapter.m(state.w())
        thumbnailAdapter.G(state.v())

        // Visibility is only set here, so a switch into or out of picture-in-picture changes the
        // thumbnail strip on the next H1 call.
        binding.participantsRecyclerView.isVisible = !isActivityInPip
    }

    override fun onColoringChanged(coloring: com.valsafen.android.internal.b50.a) {
        super.onColoringChanged(coloring)

        participantAdapter.l(coloring)
        thumbnailAdapter.D(coloring)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val inflatedBinding = FragmentVideoRoundtableRendererBinding.inflate(inflater, container, false)
        binding = inflatedBinding

        return inflatedBinding.root
    }

    override fun onPictureInPictureModeChanged(isInPictureInPictureMode: Boolean) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode)
        // Post defers participantAdapter.h() to a later pass of the main thread's message queue
        // instead of running it inside this callback.
        binding.flexbox.post { participantAdapter.h() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Gives participantAdapter the flexbox container once the binding exists.
        participantAdapter.b(binding.flexbox)

        binding.participantsRecyclerView.apply {
            layoutManager = FlexboxLayoutManager(view.context).apply {
                // Note: center the thumbnails horizontally.
                alignItems = AlignItems.CENTER
                justifyContent = JustifyContent.CENTER
            }
            adapter = thumbnailAdapter
        }

        binding.multiPersonIconView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner.lifecycle),
            )
        }
    }

    companion object {

        fun newInstance(): VideoRoundtableRendererFragment {
            return VideoRoundtableRendererFragment()
        }
    }
}
