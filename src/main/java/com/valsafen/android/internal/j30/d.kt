package com.valsafen.android.internal.j30

import android.net.Uri

/** A video that the player page plays, by its address; [a] is the origin the page is loaded under. */
abstract class d(val url: String) {

    /** The video's origin, so that the page's requests for it go there. */
    fun a(): String = Uri.parse(url).let { "${it.scheme}://${it.authority}/" }

    companion object {
        private val FILE_TYPES = listOf(".mp4", ".webm", ".mov", ".m4v")

        /** A live HLS playlist, a video file, or else a page of a video site embedded as a frame. */
        fun of(url: String): d {
            val path = Uri.parse(url).path.orEmpty().lowercase()
            return when {
                path.endsWith(".m3u8") -> n(url)
                FILE_TYPES.any(path::endsWith) -> o(url)
                else -> e(url)
            }
        }
    }
}
