package com.valsafen.android.internal.b50

import com.valsafen.android.internal.e70.StateLiveData

/** Holds the current brand colouring and publishes its changes. */
interface b {
    /** The colouring, observed by screens to re-tint themselves. */
    fun e(): StateLiveData<a>

    /** The colour to draw [color] with on the current colouring. */
    fun c(color: Int): Int

    /** The current colouring. */
    fun f(): a
}
