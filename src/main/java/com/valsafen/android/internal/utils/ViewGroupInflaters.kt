package com.valsafen.android.internal.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.valsafen.android.internal.e70.W

/** The layout inflater to inflate this parent's children with. */
fun ViewGroup.inflaterOf(): LayoutInflater = LayoutInflater.from(context)

/** Inflates [layoutRes] with this parent, without attaching it (as [com.valsafen.android.internal.e70.W]). */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int): View = W(layoutRes)
