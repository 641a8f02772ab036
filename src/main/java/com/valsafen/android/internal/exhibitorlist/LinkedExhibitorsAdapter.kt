package com.valsafen.android.internal.exhibitorlist

import com.dravono.apps.feature.exhibitors.list.ExhibitorsAdapter
import com.valsafen.android.internal.coloring.ProductColoring
import com.valsafen.android.internal.h40.a

/** The rows of a linked-exhibitors section: the exhibitor directory's rows. */
class LinkedExhibitorsAdapter(callbacks: Callbacks) : ExhibitorsAdapter(callbacks) {

    /** A row's tap and its bookmark box. */
    interface Callbacks : ExhibitorsAdapter.Listener

    fun updateColoring(coloring: ProductColoring) {
        this.coloring = coloring
    }

    fun updateItems(items: List<a>) = submitItems(items)
}
