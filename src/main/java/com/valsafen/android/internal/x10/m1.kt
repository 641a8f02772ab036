package com.valsafen.android.internal.x10

/** A web ad: its id and the page it shows. */
data class m1(val id: String, val url: String) : f() {
    override fun a() = id

    override fun b() = url
}
