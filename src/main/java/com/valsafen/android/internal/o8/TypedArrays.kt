package com.valsafen.android.internal.o8

import android.content.res.TypedArray
import androidx.core.content.res.getResourceIdOrThrow

/** androidx getResourceIdOrThrow: the resource id at [index]; throws when the attribute is not set. */
fun TypedArray.m(index: Int): Int = getResourceIdOrThrow(index)
