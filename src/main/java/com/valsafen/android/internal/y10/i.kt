package com.valsafen.android.internal.y10

/** An exhibitor the user qualifies leads for: whether qualifying is on, and its forms. */
data class i<T>(val exhibitorId: String, val enabled: Boolean, val forms: List<T>) {
    fun f(): Boolean = enabled

    fun h(): List<T> = forms
}
