package com.valsafen.android.internal.people

import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.logging.Logger

/** Reports the searches and filter values used in a people list to the app's log. */
class PeopleViewAnalyticsUseCase {
    fun trackSearch(contentContext: ContentContext, viewId: String, query: String) =
        Logger.debug("people search '$query' in $viewId of $contentContext")

    fun trackFilterValue(contentContext: ContentContext, viewId: String, filterValueId: String) =
        Logger.debug("people filter value $filterValueId in $viewId of $contentContext")
}
