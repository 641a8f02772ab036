package com.dravono.apps.feature.exhibitors.list

import com.valsafen.android.internal.logging.Logger

/** Reports searches and chosen filter values of the exhibitor lists to the app's log. */
class ExhibitorListAnalytics {
    fun trackQuery(listContext: ExhibitorListContext, viewId: String, query: String) =
        Logger.debug("exhibitor search \"$query\" on $viewId in $listContext")

    fun trackFilterValue(listContext: ExhibitorListContext, viewId: String, listFilterValue: String) =
        Logger.debug("exhibitor filter $listFilterValue on $viewId in $listContext")
}
