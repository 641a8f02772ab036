package com.valsafen.android.internal.items

/**
 * What the recommended products list is opened for: the catalog view, its category, and (as
 * [viewType], see RecommendationsListFragment.ViewModelFactory) the event id.
 */
data class RecommendationsParams(
    val viewId: String,
    val categoryId: String?,
    val viewType: String,
)
