package com.valsafen.android.internal.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dravono.apps.android.R
import com.dravono.apps.feature.videos.base.PlayerView
import com.valsafen.android.internal.factory.VideoSection

/**
 * A row that plays a [VideoSection] on a [PlayerView] with its simple controls (muted, full screen on
 * a tap): it starts once the player's page is ready, pauses where it is, and goes on from there when
 * resumed.
 */
class VideoSectionViewHolder(private val playerView: PlayerView) : PlayerViewHolder(playerView) {

    /** Whether playback goes on when the row is resumed: it played when its position was kept. */
    private var playsOnResume = true

    override val player = object : Player {
        override fun pause() = playerView.onDetachPause()

        override fun resume() {
            playerView.e()
            if (playsOnResume) playerView.onAttachPlay()
        }

        override fun release() = playerView.f()
    }

    /** Loads [section]'s stream, unless it is the one already loaded, and plays it. */
    fun bind(section: VideoSection, coloring: com.valsafen.android.internal.b50.a) {
        if (playerView.videoStream != section.stream.videoType) {
            playerView.load(section.stream.videoType, section.imageUrl, useSimpleControls = true)
            playsOnResume = true
            playerView.onAttachPlay()
        }
        playerView.h(coloring)
    }

    override fun canEnterPictureInPicture() = playerView.d()

    /** The small window shows the video, not the page in full screen. */
    override fun prepareForPictureInPicture() = playerView.g()

    override fun onPictureInPictureExited() = playerView.onAttachPlay()

    override fun savePosition() {
        playsOnResume = playerView.isPlaying
    }

    companion object {
        fun create(parent: ViewGroup) = VideoSectionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.program_player_item, parent, false) as PlayerView,
        )
    }
}
