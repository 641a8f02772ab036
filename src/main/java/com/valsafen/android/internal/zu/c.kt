package com.valsafen.android.internal.zu

/** Who receives an event of a [b] when several observers are registered. */
enum class c {
    /** Every observer receives each event once. */
    EveryObserver,

    /** The first observer to receive an event consumes it; the others skip it. */
    PreferFirstObserver,
}
