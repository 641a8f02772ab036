package com.valsafen.android.internal.o50

/** Keeps the screen context (the community or event shown) for the screens opened from it. */
class d {
    /** The context shown last, null before any. */
    var current: f? = null
        private set

    fun d(context: f) {
        current = context
    }
}
