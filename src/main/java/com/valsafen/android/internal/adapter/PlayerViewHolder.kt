package com.valsafen.android.internal.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The row of a session's page that plays its video, and keeps playing in picture-in-picture. */
abstract class PlayerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /** The video player of the row. */
    interface Player {
        fun pause()

        fun resume()

        fun release()
    }

    abstract val player: Player

    abstract fun canEnterPictureInPicture(): Boolean

    abstract fun prepareForPictureInPicture()

    abstract fun onPictureInPictureExited()

    /** Keeps the playback position, to go on from there. */
    abstract fun savePosition()
}
