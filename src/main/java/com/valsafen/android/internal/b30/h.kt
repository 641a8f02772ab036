package com.valsafen.android.internal.b30

/** A refused scan: the reason, when the backend gave one, and where to read more. */
data class h(val code: c?, val redirectUrl: String?) {
    fun e(): c? = code

    fun f(): String? = redirectUrl
}
