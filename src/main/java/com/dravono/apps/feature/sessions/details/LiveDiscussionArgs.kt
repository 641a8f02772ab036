/*
 * Holds the live discussion screen's start arguments and rebuilds them from a Bundle. The
 * discussion is required, while the video stream and the image URL may be absent.
 */
package com.dravono.apps.feature.sessions.details

import android.os.Bundle
import androidx.core.os.BundleCompat
import com.dravono.apps.core.data.model.general.Discussion
import com.dravono.apps.core.data.model.video.UniversalVideoStream

/** The live discussion's start arguments, as the session page's direction puts them. */
data class LiveDiscussionArgs(
    val discussion: Discussion,
    val videoStream: UniversalVideoStream?,
    val imageUrl: String?,
) {
    companion object {
        /**
         * A bundle without a discussion makes requireNotNull throw IllegalArgumentException,
         * whereas a missing stream or image URL simply becomes null.
         */
        fun fromBundle(bundle: Bundle) = LiveDiscussionArgs(
            requireNotNull(BundleCompat.getParcelable(bundle, "discussion", Discussion::class.java)),
            BundleCompat.getParcelable(bundle, "videoStream", UniversalVideoStream::class.java),
            bundle.getString("imageUrl"),
        )
    }
}
