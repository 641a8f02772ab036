/*
 * Builds a one-field query tree that passes the query variable as the search argument of
 * Core_suggestedTags and reads the result under the suggestions key, as a non-null list of
 * nullable strings.
 */
package com.dravono.apps.android.coreapi.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object SuggestedMatchmakingCriteriaQuerySelections {
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "Core_suggestedTags",
      type = CompiledStringType.list().notNull()
    ).alias("suggestions")
      .arguments(listOf(CompiledArgument.Builder("search", CompiledVariable("query")).build()))
      .build()
  )
}
