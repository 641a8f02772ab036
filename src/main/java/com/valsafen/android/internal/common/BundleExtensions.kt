package com.valsafen.android.internal.common

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** The parcelable under [key], or null when absent or of another type. */
inline fun <reified T : Parcelable> Bundle.getParcelableCompat(key: String): T? =
    com.valsafen.android.internal.b9.c.b(this, key, T::class.java)

/** The serializable under [key], or null when absent or of another type. */
inline fun <reified T : Serializable> Bundle.getSerializableCompat(key: String): T? =
    com.valsafen.android.internal.b9.c.e(this, key, T::class.java)

/** The serializable under [key]; throws when it is absent or of another type. */
inline fun <reified T : Serializable> Bundle.requireSerializable(key: String): T =
    requireNotNull(getSerializableCompat<T>(key)) { "No ${T::class.java.simpleName} under \"$key\"" }
