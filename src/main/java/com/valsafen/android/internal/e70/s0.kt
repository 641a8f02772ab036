package com.valsafen.android.internal.e70

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

/** View model creation helpers. */
object s0 {

    /** A copy of [extras] that the caller may add to, leaving the fragment's own extras untouched. */
    @JvmStatic
    fun a(extras: CreationExtras): CreationExtras = MutableCreationExtras(extras)
}
