package com.valsafen.android.internal.q80

/** A participant known only by a name. */
data class q(val name: String, val imageUrl: String = "") : j() {
    override fun a() = imageUrl
    override fun b() = name
    override fun c() = name
}
