package com.valsafen.android.internal.resources

import android.content.Context
import androidx.annotation.StringRes

/** Reads strings for view models, which hold no context of their own. */
class StringResourceProvider(private val context: Context) {
    fun getString(@StringRes id: Int): String = context.getString(id)
}
