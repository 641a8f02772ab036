package com.valsafen.android.internal.x10

/** A video ad: its id, poster image and the page a tap opens. */
data class e1(val id: String, val imageUrl: String, val linkUrl: String?) : f() {
    override fun a() = id

    override fun b() = imageUrl

    fun h() = linkUrl
}
