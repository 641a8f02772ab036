package com.valsafen.android.internal.injection

import androidx.appcompat.widget.Toolbar

/**
 * Toolbar may be null when the host has none.
 */
interface ToolbarProvider : g0 {

    fun getToolbar(): Toolbar?

    /** The toolbar under the name the activities ask for it (g0). */
    override fun p1(): Toolbar? = getToolbar()
}
