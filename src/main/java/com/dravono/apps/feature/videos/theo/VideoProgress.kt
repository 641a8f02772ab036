/*
 * How progress is shown: nothing, a seek bar with current time and duration, or a live flag.
 */
package com.dravono.apps.feature.videos.theo

sealed class VideoProgress {
    object NoProgress : VideoProgress()
    data class SeekBar(
        val currentTime: Double,
        val duration: Double,
    ) : VideoProgress()
    data class Live(val active: Boolean) : VideoProgress()
}
