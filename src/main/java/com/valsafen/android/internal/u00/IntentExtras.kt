package com.valsafen.android.internal.u00

import android.content.Intent
import android.os.Bundle

/** The string extra [key]; fails when the intent lacks it. */
fun Intent.g(key: String): String =
    requireNotNull(getStringExtra(key)) { "Missing string extra '$key'" }

/** The int extra [key]; fails when the intent lacks it. */
fun Intent.c(key: String): Int {
    require(hasExtra(key)) { "Missing int extra '$key'" }
    return getIntExtra(key, 0)
}

/** The bundle extra [key]; fails when the intent lacks it. */
fun Intent.b(key: String): Bundle =
    requireNotNull(getBundleExtra(key)) { "Missing bundle extra '$key'" }
