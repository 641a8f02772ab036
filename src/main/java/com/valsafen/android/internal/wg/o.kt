/*
 * Exposes Apollo's possibleTypes and evaluate under short names so code can build and test
 * condition expressions.
 */
package com.valsafen.android.internal.wg

import com.apollographql.apollo3.api.BPossibleTypes
import com.apollographql.apollo3.api.BTerm
import com.apollographql.apollo3.api.BooleanExpression
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

/** Apollo's BooleanExpressions: m = possibleTypes, e = evaluate. */
object o {
    fun m(vararg typenames: String): BooleanExpression<BPossibleTypes> = possibleTypes(*typenames)

    /**
     * Unwraps the held d0.a to the AdapterContext that evaluate needs.
     */
    fun e(
        expression: BooleanExpression<BTerm>,
        variables: Set<String>,
        typename: String?,
        context: d0.a,
        path: List<Any>?,
    ): Boolean = expression.evaluate(variables, typename, context.context, path)
}
