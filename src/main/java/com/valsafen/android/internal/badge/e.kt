package com.valsafen.android.internal.badge

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One of the user's event badges: its image [url], its [code] and the ticket's [name]. */
@Parcelize
data class e(private val url: String, private val code: String?, val name: String?) : Parcelable {
    fun g(): String = url

    fun f(): String? = code
}
