/*
 * Lists the fields for counting exhibitor meetings: Core_exhibitorMeetings, aliased
 * allExhibitorMeetings and filtered by the exhibitorId and eventId variables, selects only
 * pageInfo.totalResults, a non-null Int, and no meeting nodes.
 */
package com.dravono.apps.android.coreapi.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledIntType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.notNull

object MyExhibitorMeetingsCountQuerySelections {
  /**
   * Declared first because object properties initialise in textual order and
   * __allExhibitorMeetings reads this list.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "totalResults", type = CompiledIntType.notNull()).build()
  )

  private val __allExhibitorMeetings: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "pageInfo", type = ObjectType.Builder("Core_PageInfo").build().notNull())
      .selections(__pageInfo).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "Core_exhibitorMeetings", type = ObjectType.Builder("Core_MeetingConnection").build().notNull())
      .alias("allExhibitorMeetings")
      .arguments(listOf(
        CompiledArgument.Builder("exhibitorId", CompiledVariable("exhibitorId")).build(),
        CompiledArgument.Builder("eventId", CompiledVariable("eventId")).build()
      ))
      .selections(__allExhibitorMeetings).build()
  )
}
