package com.valsafen.android.internal.injection

/** The state a screen renders; it may carry an error text to show. */
interface m0 {
    /**
     * Returns the error text to display, or null if there is none.
     */
    fun getErrorText(): String?
}
