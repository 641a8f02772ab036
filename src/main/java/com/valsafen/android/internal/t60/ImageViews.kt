package com.valsafen.android.internal.t60

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.request.target.Target

/**
 * Loads the image at [url] into this view through Glide, downsampled to the view's size.
 * [placeholder] (0 for none) shows while loading and when the load fails; a null url shows it only.
 */
fun ImageView.m(url: String?, @DrawableRes placeholder: Int = 0) {
    var request = Glide.with(this).load(url)
    if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
    request.into(this)
}

/** Like [m], but keeps the image's original size (no downsampling), for zooming in on details. */
fun ImageView.g(url: String?, @DrawableRes placeholder: Int = 0) {
    var request = Glide.with(this).load(url)
        .override(Target.SIZE_ORIGINAL)
        .downsample(DownsampleStrategy.NONE)
    if (placeholder != 0) request = request.placeholder(placeholder).error(placeholder)
    request.into(this)
}
