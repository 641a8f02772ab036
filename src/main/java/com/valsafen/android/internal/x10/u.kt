package com.valsafen.android.internal.x10

/** An image ad: its id, image and the page a tap opens. */
data class u(val id: String, val imageUrl: String, val linkUrl: String?) : f() {
    override fun a() = id

    override fun b() = imageUrl

    fun h() = linkUrl
}
