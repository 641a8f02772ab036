package com.valsafen.android.internal.image

import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.valsafen.android.internal.t60.m

/** Loads the picture at [url] into this view, showing [placeholder] until it comes or when there is none. */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int = 0) = m(url, placeholder)

/** [loadImage] under the name the program rows call it by. */
fun ImageView.load(url: String?, @DrawableRes placeholder: Int) = m(url, placeholder)
