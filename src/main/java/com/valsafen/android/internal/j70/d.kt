package com.valsafen.android.internal.j70

import android.content.Context
import android.net.Uri

/** A new file of the app's shared cache folder, ending in a suffix, as a content uri the camera may write to. */
class d {
    fun a(context: Context, suffix: String): Uri? = a().a(context, com.valsafen.android.internal.k10.c(context).e(suffix))
}
