package com.valsafen.android.internal.image

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads pictures into image views; a missing URL clears the view. */
object ImageLoader {
    fun load(view: ImageView, url: String?) {
        if (url == null) {
            Glide.with(view).clear(view)
            view.setImageDrawable(null)
        } else {
            Glide.with(view).load(url).into(view)
        }
    }
}
