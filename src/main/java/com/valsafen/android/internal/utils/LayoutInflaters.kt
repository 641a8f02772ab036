package com.valsafen.android.internal.utils

import android.view.LayoutInflater
import android.view.View

/** The layout inflater of this view's context. */
val View.layoutInflater: LayoutInflater
    get() = LayoutInflater.from(context)

fun android.view.ViewGroup.getLayoutInflater(): LayoutInflater = layoutInflater
