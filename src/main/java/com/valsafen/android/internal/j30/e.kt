package com.valsafen.android.internal.j30

/** A video site's player page, embedded as a frame; [cookie] is set for it when the site needs one. */
class e(url: String, private val cookie: String? = null) : d(url) {
    fun h(): String = url

    fun g(): String? = cookie
}
