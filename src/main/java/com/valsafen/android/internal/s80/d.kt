package com.valsafen.android.internal.s80

import com.valsafen.android.internal.q80.z

/** A layout of the call screen: shows the call's state. */
interface d {
    fun H1(state: z)

    /** The event's coloring, handed on by the call screen before the first state. */
    fun onColoringChanged(coloring: com.valsafen.android.internal.b50.a) {}
}
