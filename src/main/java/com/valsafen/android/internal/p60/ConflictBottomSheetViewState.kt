/*
 * Holds the conflict sheet's loading flag, its converted conflict rows and an optional error
 * message, which getErrorText returns unchanged.
 */
package com.valsafen.android.internal.p60

import com.valsafen.android.internal.injection.ErrorTextProvider
import com.valsafen.android.internal.schedule.ScheduleItem as ConflictItem

internal data class ConflictBottomSheetViewState(
    val isDataLoading: Boolean = false,
    val userAgendaConflicts: List<ConflictItem>,
    val errorMessage: String?
) : ErrorTextProvider {
    override fun getErrorText(): String? = errorMessage
}
