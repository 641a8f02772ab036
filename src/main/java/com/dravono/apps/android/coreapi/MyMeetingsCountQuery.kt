/*
 * Defines a GraphQL query that lists the ids of meetings for one event, returned under the alias
 * meetings. serializeVariables passes this instance to the generated variables adapter, which
 * writes eventId as the required ID! variable. The generated response adapter builds Data with one
 * Meeting per returned entry. The response has no separate total field, so the number of meetings
 * is the size of the list.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.adapter.MyMeetingsCountQuery_ResponseAdapter
import com.dravono.apps.android.coreapi.adapter.MyMeetingsCountQuery_VariablesAdapter
import com.dravono.apps.android.coreapi.selections.MyMeetingsCountQuerySelections
import com.dravono.apps.android.coreapi.type.Query
import com.valsafen.android.internal.ah.h
import com.valsafen.android.internal.wg.b
import com.valsafen.android.internal.wg.d
import com.valsafen.android.internal.wg.d0
import com.valsafen.android.internal.wg.s1
import com.valsafen.android.internal.wg.u
import java.io.IOException

data class MyMeetingsCountQuery(
    val eventId: String
) : s1<MyMeetingsCountQuery.Data> {
    override fun adapter(): b<Data> = MyMeetingsCountQuery_ResponseAdapter.Data.d()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): u = u.a(
        "data",
        Query.type
    ).g(MyMeetingsCountQuerySelections.__root).c()

    /**
     * The IOException declaration covers failures from the writer while eventId is written.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: h, customScalarAdapters: d0) {
        MyMeetingsCountQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * meetings is declared non-nullable, so Data always holds a list, which may be empty.
     */
    data class Data(
        val meetings: List<Meeting>
    ) : s1.a

    data class Meeting(
        val id: String
    )

    companion object {
        const val OPERATION_ID: String = "109e5945346a7aac2efd770be084f55d891889d5767d037dbbe12cdfae5cab7b"

        const val OPERATION_NAME: String = "MyMeetingsCountQuery"

        /**
         * The dollar-sign template keeps $eventId as GraphQL variable syntax instead of Kotlin
         * interpolation.
         */
        val OPERATION_DOCUMENT: String
            get() = "query MyMeetingsCountQuery(${'$'}eventId: ID!) { meetings: Core_myMeetings(eventId: ${'$'}eventId) { id } }"
    }
}
