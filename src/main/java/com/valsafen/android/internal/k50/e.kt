package com.valsafen.android.internal.k50

import com.valsafen.android.internal.b50.a

/** A screen that tells listeners about its colouring. */
interface e {
    fun N(listener: (a) -> Unit)

    fun r2(listener: (a) -> Unit)

    fun V1(): a
}
