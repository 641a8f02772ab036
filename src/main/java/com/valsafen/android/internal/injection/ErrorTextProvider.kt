package com.valsafen.android.internal.injection

/**
 * Provides optional error text for error views.
 */
interface ErrorTextProvider {
    /**
     * Returns the error text to display, or null if there is none.
     */
    fun getErrorText(): String?
}
