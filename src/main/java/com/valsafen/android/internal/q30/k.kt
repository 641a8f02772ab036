package com.valsafen.android.internal.q30

import com.dravono.apps.android.coreapi.type.Core_EventExhibitorListViewFilterInput

/** What an exhibitor list asks for: its view, the page after [cursor], a search text and filters. */
data class k(
    val viewId: String,
    val cursor: String?,
    val query: String?,
    val filters: List<Core_EventExhibitorListViewFilterInput>,
    val withFilters: Boolean,
)
