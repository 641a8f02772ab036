/*
 * Holds the loaded members, the refreshing flag and the last load error, and is empty and idle by
 * default; getErrorText returns null, so this state supplies no error text.
 */
package com.dravono.apps.feature.exhibitors.members

import com.valsafen.android.internal.injection.ErrorTextProvider
import com.valsafen.android.internal.paging.PagingState

/** An exhibitor's team as its screen shows it. */
data class ExhibitorMembersState(
    override val items: List<ExhibitorMember> = emptyList(),
    override val refreshing: Boolean = false,
    override val error: Throwable? = null,
) : PagingState<ExhibitorMember>, ErrorTextProvider {
    override fun getErrorText(): String? = null
}
