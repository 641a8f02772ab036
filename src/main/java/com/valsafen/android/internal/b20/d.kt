package com.valsafen.android.internal.b20

/** A sponsor with its own page in the app (an exhibitor); [exhibitorId] opens it. */
data class d(val info: i, val exhibitorId: String?) : h() {
    override fun a() = info

    fun f() = exhibitorId
}
