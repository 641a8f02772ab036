package com.dravono.apps.feature.myvisits.meet.slotpicker

import java.time.LocalDate

/** Which days of the month shown have free slots. */
sealed class SlotsState {
    data object Loading : SlotsState()

    data class Loaded(val days: Set<LocalDate>) : SlotsState()

    data object Error : SlotsState()
}
