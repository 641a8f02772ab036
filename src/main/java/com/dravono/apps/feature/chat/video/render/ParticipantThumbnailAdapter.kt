/*
 * Binds each entry of x() to a thumbnail holder, passing u() along as its coloring, and gives
 * every holder it creates the same click listener, so a click on any thumbnail reaches the one
 * callbacks object.
 */
package com.dravono.apps.feature.chat.video.render

import android.view.ViewGroup
import com.valsafen.android.internal.q80.j

internal class ParticipantThumbnailAdapter(
    private val callbacks: VideoParticipantThumbnailViewHolder.ParticipantClickListener,
) : com.valsafen.android.internal.k50.a<j, VideoParticipantThumbnailViewHolder>() {

    override fun onBindViewHolder(holder: VideoParticipantThumbnailViewHolder, position: Int) {
        // The holder receives the item at this adapter position together with the shared u() value
        // rather than a per-item coloring.
        holder.d0(x()[position], u())
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): VideoParticipantThumbnailViewHolder {
        return VideoParticipantThumbnailViewHolder.create(parent, callbacks)
    }
}
