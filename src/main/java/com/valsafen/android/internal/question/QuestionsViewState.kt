/*
 * State for the question list: the items, a question being sent, and the loading, refreshing and
 * error fields, which default to empty, null or false.
 */
package com.valsafen.android.internal.question

import com.valsafen.android.internal.listing.ListViewState
import com.valsafen.android.internal.qa.QuestionData

data class QuestionsViewState(
    override val items: List<QuestionsItem> = emptyList(),
    val sending: QuestionData? = null,
    val isLoading: Boolean = false,
    override val isRefreshing: Boolean = false,
    override val errorMessage: String? = null
): ListViewState<QuestionsItem>
