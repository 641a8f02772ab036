/*
 * Describes a GraphQL query through relocated types. asApolloQuery turns it into an Apollo Query
 * by wrapping it in ApolloQuery, which forwards each call. On the way it unwraps u to its
 * CompiledField. For serializeVariables it wraps Apollo's writer with h.of and its scalar adapters
 * in d0.
 */
package com.valsafen.android.internal.wg

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.valsafen.android.internal.ah.h

/**
 * Apollo's Query under its relocated name. Its rootField is a held CompiledField ([u]), so the
 * operation runs as the real Apollo Query that [asApolloQuery] returns.
 */
interface s1<D : s1.a> {
    fun id(): String

    fun document(): String

    fun name(): String

    fun adapter(): b<D>

    fun serializeVariables(writer: h, customScalarAdapters: d0)

    fun rootField(): u

    /** Query.Data. */
    interface a : Query.Data

    /**
     * A new wrapper on each call. The wrappers compare equal through the operation they hold.
     */
    fun asApolloQuery(): Query<D> = ApolloQuery(this)

    private class ApolloQuery<D : a>(val operation: s1<D>) : Query<D> {
        override fun id(): String = operation.id()
        override fun document(): String = operation.document()
        override fun name(): String = operation.name()
        override fun adapter(): b<D> = operation.adapter()
        override fun rootField(): CompiledField = operation.rootField().field
        override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) =
            operation.serializeVariables(h.of(writer), d0(customScalarAdapters))
        // Two wrappers are equal when their operations are equal, so the same s1 wrapped twice
        // counts as one query. hashCode matches by using the operation's hash.
        override fun equals(other: Any?) = other is ApolloQuery<*> && other.operation == operation
        override fun hashCode() = operation.hashCode()
    }
}
