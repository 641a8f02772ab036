package com.valsafen.android.internal.u00

import android.content.res.Resources
import androidx.annotation.StringRes
import javax.inject.Inject

/** Gives code without a context the app's strings. */
class w @Inject constructor(val resources: Resources) {

    /** The string [stringRes] in the current locale. */
    fun c(@StringRes stringRes: Int): String = resources.getString(stringRes)
}
