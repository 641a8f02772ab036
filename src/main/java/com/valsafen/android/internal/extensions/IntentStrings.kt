package com.valsafen.android.internal.extensions

import android.content.Intent

/** The string extra [key]; throws when the intent lacks it. */
fun Intent.getString(key: String): String = requireNotNull(getStringExtra(key)) { "Missing extra $key" }
