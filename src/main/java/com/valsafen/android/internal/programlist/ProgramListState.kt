/*
 * Holds the program list's rows and flags and exposes them through PagedState for the shared
 * paging code.
 */
package com.valsafen.android.internal.programlist

import com.valsafen.android.internal.banners.Banner
import com.valsafen.android.internal.paging.PagedState
import com.valsafen.android.internal.program.ui.LoadingItem
import com.valsafen.android.internal.program.ui.ProgramListItem

/** What the program list shows. */
data class ProgramListState(
    val programs: List<ProgramListItem> = emptyList(),
    val isFirstPage: Boolean = true,
    val contextBanner: Banner? = null,
    val programScrollPosition: Int? = null,
    val errorMessage: String? = null,
    val isLoading: Boolean = false,
) : PagedState<ProgramListItem> {
    override val items: List<ProgramListItem> get() = programs

    /**
     * This comes from the placeholder rows, not from isLoading: it is true while any LoadingItem
     * is in the list.
     */
    override val refreshing: Boolean get() = programs.any { it is LoadingItem }

    /**
     * Each read wraps the message in a new exception.
     */
    override val error: Throwable? get() = errorMessage?.let(::IllegalStateException)
}
