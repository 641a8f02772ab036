package com.valsafen.android.internal.wg

import com.apollographql.apollo3.api.AdapterContext
import com.apollographql.apollo3.api.CustomScalarAdapters

/** Apollo's CustomScalarAdapters (final there, so held): e() = adapterContext. */
class d0(val adapters: CustomScalarAdapters) {
    fun e(): a = a(adapters.adapterContext)

    /** Apollo's AdapterContext: c() = variables(). */
    class a(val context: AdapterContext) {
        fun c(): Set<String> = context.variables()
    }

    companion object {
        val Empty = d0(CustomScalarAdapters.Empty)
    }
}
