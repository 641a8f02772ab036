/*
 * Holds the loaded sessions, the refreshing flag and the last load error, and is empty and idle by
 * default; getErrorText returns null, so no error text comes from this state.
 */
package com.dravono.apps.feature.exhibitors.program

import com.valsafen.android.internal.injection.ErrorTextProvider
import com.valsafen.android.internal.paging.PagingState
import com.valsafen.android.internal.program.Program

/** The sessions an exhibitor runs, as its screen shows them. */
data class ExhibitorProgramState(
    override val items: List<Program> = emptyList(),
    override val refreshing: Boolean = false,
    override val error: Throwable? = null,
) : PagingState<Program>, ErrorTextProvider {
    override fun getErrorText(): String? = null
}
