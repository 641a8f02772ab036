package com.valsafen.android.internal.o50

/** A screen context: the event or community a screen is opened from. */
sealed class f {
    /** The event [id], named [name]. */
    data class b(val id: String, val name: String) : f()
}
