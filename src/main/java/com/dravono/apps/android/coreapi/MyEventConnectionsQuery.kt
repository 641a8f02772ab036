/*
 * Defines a GraphQL query for one page of the user's connections in an event and ties it to its
 * generated adapters. The variables adapter writes eventId and cursor, and the response adapter
 * parses the reply into Data, then Connections, then the Node list and PageInfo. The request is
 * described by OPERATION_NAME, OPERATION_ID and OPERATION_DOCUMENT, and the document includes the
 * PageInfoBis fragment text.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.adapter.MyEventConnectionsQuery_ResponseAdapter
import com.dravono.apps.android.coreapi.adapter.MyEventConnectionsQuery_VariablesAdapter
import com.dravono.apps.android.coreapi.fragment.PageInfoBis
import com.dravono.apps.android.coreapi.selections.MyEventConnectionsQuerySelections
import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
import com.dravono.apps.android.coreapi.type.Query
import com.valsafen.android.internal.ah.h
import com.valsafen.android.internal.wg.b
import com.valsafen.android.internal.wg.d
import com.valsafen.android.internal.wg.d0
import com.valsafen.android.internal.wg.n1
import com.valsafen.android.internal.wg.s1
import com.valsafen.android.internal.wg.u
import java.io.IOException

/**
 * One page of the current user's connections in an event. Leave [cursor] absent for the first
 * page; pass the previous page's endCursor as after for the next.
 */
data class MyEventConnectionsQuery(
    val eventId: String,
    val cursor: n1<Core_CursorPaginationInput> = n1.a.b,
) : s1<MyEventConnectionsQuery.Data> {
    /**
     * Parsing goes through the response adapter's Data object.
     */
    override fun adapter(): b<Data> = MyEventConnectionsQuery_ResponseAdapter.Data.d()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * The root field is named data, with type Query and the generated selections for this query.
     */
    override fun rootField(): u = u.a(
        "data",
        Query.type
    ).g(MyEventConnectionsQuerySelections.__root).c()

    @Throws(IOException::class)
    override fun serializeVariables(writer: h, customScalarAdapters: d0) {
        // Writes this instance's eventId and cursor through the generated variables adapter.
        MyEventConnectionsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * connections is the document's alias for Core_myEventConnections.
     */
    data class Data(
        val connections: Connections
    ) : s1.a

    data class Connections(
        val nodes: List<Node>,
        val pageInfo: PageInfo,
    )

    /** A connected person; id is the user's id. */
    data class Node(
        val id: String,
        val firstName: String?,
        val lastName: String?,
        val jobTitle: String?,
        val company: String?,
    )

    /**
     * __typename is read from the same object as the PageInfoBis fields.
     */
    data class PageInfo(
        val __typename: String,
        val pageInfoBis: PageInfoBis,
    )

    companion object {
        /**
         * Returned by id() alongside the document.
         */
        const val OPERATION_ID: String = "ed55a1f8cf57ad8939b5b9d2c54ca0d160ec25b351b1b264f4aab4156e05554b"

        const val OPERATION_NAME: String = "MyEventConnectionsQuery"

        /**
         * A getter that rebuilds the string on every read. ${'$'} yields a literal $ for the
         * GraphQL variables. The aliases rename _id to id and Core_myEventConnections to
         * connections, matching the adapters' names.
         */
        val OPERATION_DOCUMENT: String
            get() = "query MyEventConnectionsQuery(${'$'}eventId: ID!, ${'$'}cursor: Core_CursorPaginationInput) { connections: Core_myEventConnections(eventId: ${'$'}eventId, cursor: ${'$'}cursor) { nodes { id: _id firstName lastName jobTitle company } pageInfo { __typename ...PageInfoBis } } }  fragment PageInfoBis on Core_PageInfo { startCursor endCursor hasNextPage hasPreviousPage }"
    }
}
