package com.valsafen.android.internal.injection

import androidx.appcompat.widget.Toolbar

/**
 * Toolbar may be null when the host has none.
 */
interface ToolbarProvider {

    fun getToolbar(): Toolbar?
}
