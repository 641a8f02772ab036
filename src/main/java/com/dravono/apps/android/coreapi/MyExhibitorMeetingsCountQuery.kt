/*
 * Defines a GraphQL query that fetches only the total count of one exhibitor's meetings in an
 * event. The variables adapter writes exhibitorId and eventId, and the response adapter reads the
 * nested pageInfo into Data. The request is described by OPERATION_NAME, OPERATION_ID and
 * OPERATION_DOCUMENT.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.adapter.MyExhibitorMeetingsCountQuery_ResponseAdapter
import com.dravono.apps.android.coreapi.adapter.MyExhibitorMeetingsCountQuery_VariablesAdapter
import com.dravono.apps.android.coreapi.selections.MyExhibitorMeetingsCountQuerySelections
import com.dravono.apps.android.coreapi.type.Query
import com.valsafen.android.internal.ah.h
import com.valsafen.android.internal.wg.b
import com.valsafen.android.internal.wg.d
import com.valsafen.android.internal.wg.d0
import com.valsafen.android.internal.wg.s1
import com.valsafen.android.internal.wg.u
import java.io.IOException

/**
 * Counts one exhibitor's meetings in an event; only the page's totalResults is fetched.
 */
data class MyExhibitorMeetingsCountQuery(
    val exhibitorId: String,
    val eventId: String,
) : s1<MyExhibitorMeetingsCountQuery.Data> {
    /**
     * Parsing goes through the response adapter's Data object.
     */
    override fun adapter(): b<Data> = MyExhibitorMeetingsCountQuery_ResponseAdapter.Data.d()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    /**
     * The root field is named data, with type Query and this query's generated selections.
     */
    override fun rootField(): u = u.a(
        "data",
        Query.type
    ).g(MyExhibitorMeetingsCountQuerySelections.__root).c()

    @Throws(IOException::class)
    override fun serializeVariables(writer: h, customScalarAdapters: d0) {
        // Writes exhibitorId and eventId through the generated variables adapter.
        MyExhibitorMeetingsCountQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * allExhibitorMeetings is the document's alias for Core_exhibitorMeetings.
     */
    data class Data(
        val allExhibitorMeetings: AllExhibitorMeetings
    ) : s1.a

    data class AllExhibitorMeetings(
        val pageInfo: PageInfo
    )

    /**
     * totalResults is a non-null Int, so the response must carry it.
     */
    data class PageInfo(
        val totalResults: Int
    )

    companion object {
        const val OPERATION_ID: String = "8566df4c3fb984facb38123ee417644cee4d9978fa6dd35d040614098857cf5f"

        const val OPERATION_NAME: String = "MyExhibitorMeetingsCountQuery"

        /**
         * A getter rebuilt on each read. ${'$'} produces the literal $ of the variables, and both
         * variables are required IDs.
         */
        val OPERATION_DOCUMENT: String
            get() = "query MyExhibitorMeetingsCountQuery(${'$'}exhibitorId: ID!, ${'$'}eventId: ID!) { allExhibitorMeetings: Core_exhibitorMeetings(exhibitorId: ${'$'}exhibitorId, eventId: ${'$'}eventId) { pageInfo { totalResults } } }"
    }
}
