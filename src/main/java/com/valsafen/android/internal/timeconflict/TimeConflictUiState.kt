package com.valsafen.android.internal.timeconflict

import com.valsafen.android.internal.injection.m0
import com.valsafen.android.internal.schedule.ScheduleItem

/** The time conflict sheet's state: loading, the conflicting rows, or an error message. */
data class TimeConflictUiState(
    val isLoading: Boolean,
    val meetings: List<ScheduleItem>,
    val message: String?,
) : m0 {
    override fun getErrorText(): String? = message

    fun n(): Boolean = isLoading

    fun m(): List<ScheduleItem> = meetings

    fun a(): String? = message
}
