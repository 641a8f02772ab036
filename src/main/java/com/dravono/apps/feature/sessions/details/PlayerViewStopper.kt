/*
 * A function object that takes the live discussion binding and calls f on its player view.
 */
package com.dravono.apps.feature.sessions.details

import com.dravono.feature.sessions.databinding.FragmentLiveDiscussionBinding

object PlayerViewStopper : (FragmentLiveDiscussionBinding) -> Unit {
    override fun invoke(binding: FragmentLiveDiscussionBinding) {
        binding.playerView.f()
    }
}
