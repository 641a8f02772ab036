/*
 * Lists the fields for reading a user's matchmaking criteria: Core_user, aliased criteria, is
 * fetched by _id and selects __typename, plus the lookingForTags list only when the returned type
 * is Core_SelfUser.
 */
package com.dravono.apps.android.coreapi.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.InterfaceType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object MyMatchmakingCriteriaQuerySelections {
  /**
   * lookingForTags is a non-null list of non-null strings.
   */
  private val __onCore_SelfUser: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "lookingForTags",
      type = CompiledStringType.notNull().list().notNull()
    ).build()
  )

  private val __criteria: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = CompiledStringType.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "Core_SelfUser", possibleTypes = listOf("Core_SelfUser"))
      .selections(__onCore_SelfUser)
      .build()
  )

  /**
   * The argument _id reads from a variable with a different name, userId; the field's type is a
   * nullable Core_User interface, so criteria may come back null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "Core_user", type = InterfaceType.Builder("Core_User").build())
      .alias("criteria")
      .arguments(listOf(CompiledArgument.Builder("_id", CompiledVariable("userId")).build()))
      .selections(__criteria)
      .build()
  )
}
