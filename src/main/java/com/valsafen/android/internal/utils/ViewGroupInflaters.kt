package com.valsafen.android.internal.utils

import android.view.LayoutInflater
import android.view.ViewGroup

/** The layout inflater to inflate this parent's children with. */
fun ViewGroup.inflaterOf(): LayoutInflater = LayoutInflater.from(context)
