/*
 * Holds the filter screen's state: current filters, search query, result count, loading flag and
 * error message, which it also exposes as ErrorTextProvider text.
 */
package com.valsafen.android.internal.filter

import com.valsafen.android.internal.model.CurrentFilter
import com.valsafen.android.internal.injection.ErrorTextProvider

data class FilterFragmentViewState(
    val filters: kotlin.collections.List<CurrentFilter>,
    val query: String? = null,
    val resultsCount: Int = 0,
    val isLoading: Boolean = false,
    val errorMessage: String? = null
) : ErrorTextProvider {
    override fun getErrorText(): String? = errorMessage
}
