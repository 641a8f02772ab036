package com.valsafen.android.internal.id0

import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.logging.Logger

/** Reports the searches and chosen filter values of a program to the app's log. */
class a {
    /** A filter value chosen in [viewId]. */
    fun k(contentContext: ContentContext, viewId: String, filterValueId: String) =
        Logger.debug("program filter $filterValueId on $viewId in $contentContext")

    /** A search submitted in [viewId]. */
    fun j(contentContext: ContentContext, viewId: String, query: String) =
        Logger.debug("program search \"$query\" on $viewId in $contentContext")
}
