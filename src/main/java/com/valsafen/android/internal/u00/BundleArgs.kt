package com.valsafen.android.internal.u00

import android.os.Bundle
import androidx.core.os.BundleCompat

/** The string argument [key]; fails when it is missing. */
fun Bundle.j(key: String): String =
    requireNotNull(getString(key)) { "Missing string argument '$key'" }

/** The boolean argument [key]; fails when it is missing. */
fun Bundle.c(key: String): Boolean {
    requireKey(key)
    return getBoolean(key)
}

/** The int argument [key]; fails when it is missing. */
fun Bundle.d(key: String): Int {
    requireKey(key)
    return getInt(key)
}

/** The long argument [key]; fails when it is missing. */
fun Bundle.e(key: String): Long {
    requireKey(key)
    return getLong(key)
}

/** The parcelable argument [key] of type [T]; fails when it is missing or of another type. */
inline fun <reified T : Any> Bundle.requireParcelable(key: String): T =
    requireNotNull(BundleCompat.getParcelable(this, key, T::class.java)) {
        "Missing parcelable argument '$key' of type ${T::class.java.name}"
    }

private fun Bundle.requireKey(key: String) {
    require(containsKey(key)) { "Missing argument '$key'" }
}
