/*
 * Video lifecycle: idle, loading, or loaded with its playing state, mute flag and progress.
 */
package com.dravono.apps.feature.videos.theo

sealed class VideoState {
    object Idle : VideoState()
    object Loading : VideoState()
    data class Loaded(
        val playingState: PlayingState,
        val muted: Boolean,
        val progress: VideoProgress,
    ) : VideoState()
}
