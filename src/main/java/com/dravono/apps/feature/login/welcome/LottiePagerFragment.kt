/*
 * Shows one carousel page. The fragment reads an animation asset name and a caption string
 * resource from its arguments, plays that animation in a loop and sets the caption. Build it
 * through newInstance, since onCreateView calls requireArguments and throws when no bundle was
 * set.
 */
package com.dravono.apps.feature.login.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.airbnb.lottie.LottieDrawable
import com.dravono.apps.feature.login.databinding.FragmentLottiePagerBinding
import dagger.hilt.android.AndroidEntryPoint

/** One page of the welcome carousel: an animation and its caption. */
@AndroidEntryPoint
class LottiePagerFragment : Hilt_LottiePagerFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLottiePagerBinding.inflate(inflater, container, false)
        val args = requireArguments()
        binding.animationView.setAnimation(args.getString(ARG_ANIMATION))
        // Repeats the animation without end instead of playing it once.
        binding.animationView.repeatCount = LottieDrawable.INFINITE
        binding.animationView.playAnimation()
        // newInstance always sets both keys, so the caption id read here is the one passed to it.
        binding.captionText.setText(args.getInt(ARG_CAPTION))
        return binding.root
    }

    companion object {
        private const val ARG_ANIMATION = "animation"
        private const val ARG_CAPTION = "caption"

        fun newInstance(animationAsset: String, @StringRes caption: Int) = LottiePagerFragment().apply {
            arguments = bundleOf(ARG_ANIMATION to animationAsset, ARG_CAPTION to caption)
        }
    }
}
