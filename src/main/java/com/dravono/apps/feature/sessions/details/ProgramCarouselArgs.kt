/*
 * Packs the session carousel's start index and page factory into a Bundle and reads them back
 * under the same two keys. toBundle and fromBundle are inverses, so a value written by one is
 * rebuilt unchanged by the other.
 */
package com.dravono.apps.feature.sessions.details

import android.os.Bundle
import androidx.core.os.BundleCompat

/** The session carousel's arguments: the page it opens on and the pages it shows. */
data class ProgramCarouselArgs(val startIndex: Int, val factory: ProgramFragmentFactory) {
    fun toBundle() = Bundle().apply {
        putInt(KEY_START_INDEX, startIndex)
        putParcelable(KEY_FACTORY, factory)
    }

    companion object {
        private const val KEY_START_INDEX = "startIndex"
        private const val KEY_FACTORY = "factory"

        /**
         * A missing start index reads as 0, but a missing factory makes requireNotNull throw
         * IllegalArgumentException.
         */
        fun fromBundle(bundle: Bundle) = ProgramCarouselArgs(
            bundle.getInt(KEY_START_INDEX),
            requireNotNull(BundleCompat.getParcelable(bundle, KEY_FACTORY, ProgramFragmentFactory::class.java)),
        )
    }
}
