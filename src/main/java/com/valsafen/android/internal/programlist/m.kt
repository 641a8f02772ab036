package com.valsafen.android.internal.programlist

import com.valsafen.android.internal.injection.ErrorTextProvider
import com.valsafen.android.internal.paging.PagedState
import com.valsafen.android.internal.viewmode.ProgramListItem

/** What the program screen shows: the program's pages, an error, and whether it offers "my visit". */
class m(
    val sessions: List<ProgramListItem> = emptyList(),
    val isLoading: Boolean = false,
    error: String? = null,
    val showMyVisitActionState: Boolean = false,
) : PagedState<ProgramListItem>, ErrorTextProvider {
    private val errorText = error

    /** The pages. */
    fun e() = sessions

    /** The same state, with the "my visit" action shown or not. */
    fun m(showMyVisitActionState: Boolean) = m(sessions, isLoading, errorText, showMyVisitActionState)

    override val items: List<ProgramListItem> get() = sessions

    override val refreshing: Boolean get() = isLoading

    override val error: Throwable? get() = errorText?.let(::IllegalStateException)

    override fun getErrorText() = errorText
}
