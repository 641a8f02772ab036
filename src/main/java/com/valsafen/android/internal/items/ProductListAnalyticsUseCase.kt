package com.valsafen.android.internal.items

import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.logging.Logger

/** Reports searches and chosen filters of the product list to the app's log. */
class ProductListAnalyticsUseCase {
    fun logFilterSelected(contentContext: ContentContext, viewId: String, filterValueId: String) =
        Logger.debug("product filter $filterValueId on $viewId in $contentContext")

    fun logSearch(contentContext: ContentContext, viewId: String, query: String) =
        Logger.debug("product search \"$query\" on $viewId in $contentContext")
}
