/*
 * Playback states that carry no data; VideoState.Loaded holds one of them.
 */
package com.dravono.apps.feature.videos.theo

sealed class PlayingState {
    object Paused : PlayingState()
    object Playing : PlayingState()
    object Ended : PlayingState()
}
