package com.valsafen.android.internal.q80

/** The last entry of the participant thumbnails: how many of [total] participants are not shown. */
data class e(val total: Int, val shown: Int) : j() {
    override fun a() = ""
    override fun b(): String? = null
    override fun c() = "+${total - shown}"
}
