package com.valsafen.android.internal.b20

/** A sponsor that links to its own web site. */
data class n(val info: i, val url: String?) : h() {
    override fun a() = info

    fun f() = url
}
