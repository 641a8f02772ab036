package com.valsafen.android.internal.bundle

import android.os.Bundle

/** What [extract] reads from the bundle under [key]; fails when there is nothing. */
fun <T : Any> Bundle.requireResult(key: String, extract: (Bundle, String) -> T?): T =
    requireNotNull(extract(this, key)) { "expected '$key' in the arguments" }
