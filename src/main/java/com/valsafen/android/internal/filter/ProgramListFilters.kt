package com.valsafen.android.internal.filter

import com.dravono.apps.core.data.model.ContentContext

/** A program list of [source] narrowed by [predicate]. */
data class ProgramListFilters(val source: ContentContext, val predicate: ProgramListFilterPredicate) {
    companion object {
        fun create(source: ContentContext, predicate: ProgramListFilterPredicate) = ProgramListFilters(source, predicate)
    }
}
