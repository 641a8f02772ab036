package com.valsafen.android.internal.recycler

import com.valsafen.android.internal.adapter.FilterAdapter
import com.valsafen.android.internal.filtermodel.FilterGroup

/** Shows [items] in the filter list. */
fun FilterAdapter.updateItems(items: List<FilterGroup>) = submit(items)

/** Shows [items] in the tag list. */
fun com.valsafen.android.internal.tags.TagAdapter.updateItems(items: List<com.dravono.apps.core.ui.adapter.tags.TextTag>) = setItems(items)
