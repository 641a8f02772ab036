package com.dravono.apps.core.common

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat

/** The parcelable argument [key]; throws when the bundle lacks it. */
inline fun <reified T : Parcelable> Bundle.requireParcelable(key: String): T =
    requireNotNull(BundleCompat.getParcelable(this, key, T::class.java)) { "Missing argument $key" }
