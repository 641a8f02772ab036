package com.valsafen.android.internal.injection

/** A screen that may open an app link itself rather than in a web page. */
interface j0 {
    /** True when the screen handled [universalLink]. */
    fun n1(universalLink: String): Boolean
}
