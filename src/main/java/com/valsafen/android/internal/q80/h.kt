package com.valsafen.android.internal.q80

import com.opentok.android.Connection

/** One tile of the call: a participant, with their video when there is one. */
abstract class h {
    /** The participant. */
    abstract fun j(): j

    /** The participant's connection; null until this device's own stream is published. */
    abstract fun connection(): Connection?

    /** The video view to show; null when the tile shows the name only. */
    abstract fun video(): android.view.View?
}
