package com.valsafen.android.internal.u00

import android.os.Bundle

/** The long argument [key] of [bundle]; fails when it is missing. */
fun e(bundle: Bundle, key: String): Long = bundle.e(key)
