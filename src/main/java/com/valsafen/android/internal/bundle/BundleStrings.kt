package com.valsafen.android.internal.bundle

import android.os.Bundle

/** The string under [key]; a missing one is an error. */
fun Bundle.requireString(key: String): String = requireNotNull(getString(key)) { "Missing argument $key" }
