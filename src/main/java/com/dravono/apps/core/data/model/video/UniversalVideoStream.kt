package com.dravono.apps.core.data.model.video

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize

/** The video of a session: where it plays from and, for a live stream, when it is on. */
@Parcelize
data class UniversalVideoStream(
    val url: String,
    val startsAt: ZonedDateTime? = null,
    val endsAt: ZonedDateTime? = null,
) : Parcelable {
    /** The player's kind of stream at [url]. */
    val videoType: com.valsafen.android.internal.j30.d get() = com.valsafen.android.internal.j30.d.of(url)
}
