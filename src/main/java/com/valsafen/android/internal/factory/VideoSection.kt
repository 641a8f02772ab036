package com.valsafen.android.internal.factory

import com.dravono.apps.core.data.model.video.UniversalVideoStream
import java.time.ZonedDateTime

/**
 * The video of a session: the stream, an optional image and whether the video is refreshed.
 * @param startsAt start of the stream, taken from [stream]
 * @param endsAt end of the stream, taken from [stream]
 */
data class VideoSection(
    val stream: UniversalVideoStream,
    val imageUrl: String?,
    val refreshVideo: Boolean = true,
) : Section() {
    /**
     * Declared in the body, so these are left out of equals, hashCode, toString and copy's
     * parameters. They are read once from the stream when the section is built.
     */
    val startsAt: ZonedDateTime? = stream.startsAt
    val endsAt: ZonedDateTime? = stream.endsAt
}
