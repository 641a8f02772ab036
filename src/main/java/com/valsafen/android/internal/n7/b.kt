package com.valsafen.android.internal.n7

import android.content.Context
import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.valsafen.android.internal.s4.u

/** The compose UI's AndroidView, in compiled form. */
object b {
    /** AndroidView(factory, modifier, update); bit 1 of [default] leaves the modifier out. */
    @JvmStatic
    fun <T : View> a(
        factory: (Context) -> T,
        modifier: Modifier?,
        update: (T) -> Unit,
        composer: u?,
        changed: Int,
        default: Int,
    ) = composer!!.call {
        AndroidView(factory, if (default and 2 != 0) Modifier else modifier ?: Modifier, update)
    }
}
