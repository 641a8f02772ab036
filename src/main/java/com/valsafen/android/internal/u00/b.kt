package com.valsafen.android.internal.u00

import android.os.Bundle

/** Argument readers for Java-style calls. */
object b {

    /** The string argument [key] of [bundle]; fails when it is missing. */
    @JvmStatic
    fun j(bundle: Bundle, key: String): String = bundle.j(key)
}
