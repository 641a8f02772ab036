package com.valsafen.android.internal.typedarray

import android.content.res.TypedArray

/** The resource id at [index], or null when the attribute is not set. */
fun TypedArray.getResourceOrNull(index: Int): Int? = getResourceId(index, 0).takeIf { it != 0 }
