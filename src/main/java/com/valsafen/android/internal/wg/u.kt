package com.valsafen.android.internal.wg

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType

/** Apollo's CompiledField (final there, so held in [field]); a = its Builder. */
class u(val field: CompiledField) {
    /** CompiledField.Builder: g = selections, c = build. */
    class a(name: String, type: CompiledType) {
        private val builder = CompiledField.Builder(name, type)

        fun g(selections: List<CompiledSelection>): a = apply { builder.selections(selections) }

        fun c(): u = u(builder.build())
    }
}
