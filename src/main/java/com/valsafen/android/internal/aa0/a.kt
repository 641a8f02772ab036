package com.valsafen.android.internal.aa0

import com.valsafen.android.internal.injection.ErrorTextProvider
import com.valsafen.android.internal.paging.PagingState

/** What an exhibitor list shows (ExhibitorsListState): its rows [e], a banner ad, and the error text of a failure. */
class a<T>(
    override val items: List<T>,
    val bannerAd: String? = null,
    val isRefreshing: Boolean = false,
    error: String? = null,
) : PagingState<T>, ErrorTextProvider {
    private val errorText: String? = error

    override val refreshing: Boolean get() = isRefreshing

    override val error: Throwable? get() = errorText?.let(::IllegalStateException)

    fun e(): List<T> = items

    override fun getErrorText(): String? = errorText

    fun copy(
        items: List<T> = this.items,
        bannerAd: String? = this.bannerAd,
        isRefreshing: Boolean = this.isRefreshing,
        error: String? = this.errorText,
    ): a<T> = a(items, bannerAd, isRefreshing, error)
}
