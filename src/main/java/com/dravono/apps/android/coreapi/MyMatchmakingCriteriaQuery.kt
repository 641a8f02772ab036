/*
 * Defines a GraphQL query that looks up one user by the userId property and reads that user's
 * lookingForTags under the alias criteria, but only when the returned object is a Core_SelfUser.
 * serializeVariables hands this instance to the generated variables adapter, which writes userId
 * as the required ID! variable. The generated response adapter parses replies into Data, Criteria
 * and OnCore_SelfUser. The document text, id and name come from companion constants.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.adapter.MyMatchmakingCriteriaQuery_ResponseAdapter
import com.dravono.apps.android.coreapi.adapter.MyMatchmakingCriteriaQuery_VariablesAdapter
import com.dravono.apps.android.coreapi.selections.MyMatchmakingCriteriaQuerySelections
import com.dravono.apps.android.coreapi.type.Query
import com.valsafen.android.internal.ah.h
import com.valsafen.android.internal.wg.b
import com.valsafen.android.internal.wg.d
import com.valsafen.android.internal.wg.d0
import com.valsafen.android.internal.wg.s1
import com.valsafen.android.internal.wg.u
import java.io.IOException

data class MyMatchmakingCriteriaQuery(
    val userId: String
) : s1<MyMatchmakingCriteriaQuery.Data> {
    override fun adapter(): b<Data> = MyMatchmakingCriteriaQuery_ResponseAdapter.Data.d()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun rootField(): u = u.a(
        "data",
        Query.type
    ).g(MyMatchmakingCriteriaQuerySelections.__root).c()

    /**
     * Any IOException raised while the variables adapter writes userId propagates to the caller.
     */
    @Throws(IOException::class)
    override fun serializeVariables(writer: h, customScalarAdapters: d0) {
        MyMatchmakingCriteriaQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * criteria holds the Core_user result under the alias used in the document; it is nullable, so
     * readers must check it before reaching the tags.
     */
    data class Data(
        val criteria: Criteria?
    ) : s1.a

    /**
     * __typename shows which concrete type came back, and the document's inline fragment on
     * Core_SelfUser is what supplies onCore_SelfUser.
     */
    data class Criteria(
        val __typename: String,
        val onCore_SelfUser: OnCore_SelfUser?
    )

    data class OnCore_SelfUser(
        val lookingForTags: List<String>
    )

    companion object {
        const val OPERATION_ID: String = "496d96285378a090319d35668187ed4ec95d821b50e698e7add5e5b5fe4e8bd5"

        const val OPERATION_NAME: String = "MyMatchmakingCriteriaQuery"

        /**
         * The ${'$'} template emits a literal dollar sign, so $userId reaches the GraphQL text
         * instead of being taken as Kotlin string interpolation.
         */
        val OPERATION_DOCUMENT: String
            get() = "query MyMatchmakingCriteriaQuery(${'$'}userId: ID!) { criteria: Core_user(_id: ${'$'}userId) { __typename ... on Core_SelfUser { lookingForTags } } }"
    }
}
