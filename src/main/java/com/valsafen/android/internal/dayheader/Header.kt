/*
 * Day header list item that holds its text, date and toggle button state.
 */
package com.valsafen.android.internal.dayheader

import com.valsafen.android.internal.injection.n0
import com.valsafen.android.internal.m50.d
import java.time.LocalDate

data class Header(val text: String, val day: LocalDate, val toggleButtonState: ToggleButtonState) :
    DisplayItem(), d, n0 {

    override fun a(): String {
        return text
    }

    /**
     * The id is the text, so two headers with the same text share an id.
     */
    override val id: String = text

    val date: LocalDate get() = day

    val buttonState: ToggleButtonState get() = toggleButtonState
}
