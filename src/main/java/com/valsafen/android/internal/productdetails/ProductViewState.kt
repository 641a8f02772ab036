package com.valsafen.android.internal.productdetails

import com.valsafen.android.internal.injection.ErrorTextProvider
import com.valsafen.android.internal.summary.ListItem

/** What a product page shows: its sections, whether they are loading, and a message to tell. */
data class ProductViewState(
    val items: List<ListItem>,
    val isLoadingVisible: Boolean = false,
    val message: String? = null,
) : ErrorTextProvider {
    val isRefreshing: Boolean get() = isLoadingVisible

    override fun getErrorText(): String? = message
}
