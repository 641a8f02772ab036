package com.valsafen.android.internal.dayheader

/**
 * Item telling whether the empty slots are displayed.
 */
data class DisplayEmptySlots(val display: Boolean) : DisplayItem() {
    fun r(): Boolean = display
}
