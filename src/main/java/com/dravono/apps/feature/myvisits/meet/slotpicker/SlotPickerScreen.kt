/*
 * Closed set of slot-picker destinations; its single case carries a Slot for opening the
 * select-place screen.
 */
package com.dravono.apps.feature.myvisits.meet.slotpicker

import com.dravono.apps.feature.myvisits.meet.Slot

sealed class SlotPickerScreen {

    data class OpenSelectPlaceScreen(
        val slot: Slot,
    ) : SlotPickerScreen()
}
