package com.dravono.apps.core.common

import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat

/** The string extra [name]; throws when the intent lacks it. */
fun Intent.requireStringExtra(name: String): String =
    requireNotNull(getStringExtra(name)) { "Missing extra $name" }

/** The int extra [name]; throws when the intent lacks it. */
fun Intent.requireIntExtra(name: String): Int {
    require(hasExtra(name)) { "Missing extra $name" }
    return getIntExtra(name, 0)
}

/** The parcelable extra [name]; throws when the intent lacks it. */
inline fun <reified T : Parcelable> Intent.requireParcelableExtra(name: String): T =
    requireNotNull(IntentCompat.getParcelableExtra(this, name, T::class.java)) { "Missing extra $name" }

/** The parcelable extra [name]; throws when the intent lacks it. */
inline fun <reified T : Parcelable> Intent.getParcelableExtraOrThrow(name: String): T = requireParcelableExtra(name)
