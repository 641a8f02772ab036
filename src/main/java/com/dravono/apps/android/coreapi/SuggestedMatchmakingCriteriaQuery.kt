/*
 * Builds the GraphQL query that sends a search string and reads back the matching tag suggestions
 * from Core_suggestedTags, aliased as suggestions. The variables adapter writes the query field,
 * and the response adapter parses the reply into Data, whose suggestions list may hold null
 * entries.
 */
package com.dravono.apps.android.coreapi

import com.dravono.apps.android.coreapi.adapter.SuggestedMatchmakingCriteriaQuery_ResponseAdapter
import com.dravono.apps.android.coreapi.adapter.SuggestedMatchmakingCriteriaQuery_VariablesAdapter
import com.dravono.apps.android.coreapi.selections.SuggestedMatchmakingCriteriaQuerySelections
import com.dravono.apps.android.coreapi.type.Query
import com.valsafen.android.internal.wg.d0

/**
 * Bound to the non-null $query String! variable, which is passed as the search argument.
 */
data class SuggestedMatchmakingCriteriaQuery(
  val query: kotlin.String,
) : com.valsafen.android.internal.wg.s1<SuggestedMatchmakingCriteriaQuery.Data> {
  override fun id(): kotlin.String = OPERATION_ID

  override fun document(): kotlin.String = OPERATION_DOCUMENT

  override fun name(): kotlin.String = OPERATION_NAME

  @Throws(java.io.IOException::class)
  override fun serializeVariables(writer: com.valsafen.android.internal.ah.h,
      customScalarAdapters: d0) {
    // The variables adapter reads query from this instance, and errors from the writer come out as
    // IOException.
    SuggestedMatchmakingCriteriaQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): com.valsafen.android.internal.wg.b<Data> =
      com.valsafen.android.internal.wg.d.d(SuggestedMatchmakingCriteriaQuery_ResponseAdapter.Data,
      false, 1, null)

  /**
   * The root is a field named "data" of type Query, and its selections come from
   * SuggestedMatchmakingCriteriaQuerySelections.__root.
   */
  override fun rootField(): com.valsafen.android.internal.wg.u = com.valsafen.android.internal.wg.u.a("data",
      Query.type).g(SuggestedMatchmakingCriteriaQuerySelections.__root).c()

  /**
   * @param suggestions @deprecated(reason = "Do not use")
   */
  data class Data(
    @Deprecated("Do not use")
    public val suggestions: kotlin.collections.List<kotlin.String?>,
  ) : com.valsafen.android.internal.wg.s1.a

  public companion object {
    public const val OPERATION_ID: kotlin.String =
        "d458f9e3c1720de382479aabc8360912cbff7890c42a407351dac5edc0f09c4b"

    /**
     * The query selects a scalar list only, so Data needs no nested classes.
     */
    public val OPERATION_DOCUMENT: kotlin.String
      get() = "query SuggestedMatchmakingCriteriaQuery(\$query: String!) { suggestions: Core_suggestedTags(search: \$query) }"

    /**
     * Matches the operation name in the document text.
     */
    public const val OPERATION_NAME: kotlin.String = "SuggestedMatchmakingCriteriaQuery"
  }
}
