package com.valsafen.android.internal.badge

import com.valsafen.android.internal.injection.m0

/** The badge screen's lines: the holder's name ([m]) and e-mail ([n]). */
data class l(private val primary: String? = null, private val secondary: String? = null) : m0 {
    fun m(): String? = primary

    fun n(): String? = secondary

    override fun getErrorText(): String? = null
}
