/*
 * Lists the fields for the my-meetings count query: Core_myMeetings, aliased meetings and filtered
 * by the eventId variable, returns a non-null list of non-null Core_Meeting objects, each
 * selecting only its id.
 */
package com.dravono.apps.android.coreapi.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledIDType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object MyMeetingsCountQuerySelections {
  private val __meetings: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "id", type = CompiledIDType.notNull()).build()
  )

  /**
   * Each meeting yields one entry holding only its non-null id, so three meetings give three
   * single-field entries.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "Core_myMeetings",
      type = ObjectType.Builder("Core_Meeting").build().notNull().list().notNull()
    ).alias("meetings")
      .arguments(listOf(CompiledArgument.Builder("eventId", CompiledVariable("eventId")).build()))
      .selections(__meetings)
      .build()
  )
}
