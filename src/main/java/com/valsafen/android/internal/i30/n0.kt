package com.valsafen.android.internal.i30

/** A scanned user who is not in the scanning event. */
data class n0(val user: o0) {
    fun f(): o0 = user
}
