package com.valsafen.android.internal.g80

/** A chat participant: [id], the [name] shown and mentioned, and the picture [a]. */
data class u(val id: String, val name: String, private val imageUrl: String? = null) {
    fun a(): String? = imageUrl
}
