/*
 * Describes, as a tree of compiled selections, a query that reads the suggested events of one
 * community. The root field picks communities by id; each community's suggested events are sorted
 * and paged by a cursor, and each event node and the page info are read through fragments
 * conditioned on their type. The private lists are built bottom-up, each one becoming the
 * selections of the field one level above. Object properties initialize top to bottom, so a list
 * must be declared before the one that uses it.
 */
package com.dravono.apps.android.coreapi.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/** The query's tree; the EventBasicInfo and PageInfoBis fragments are referenced, not inlined. */
object SuggestedEventsListQuerySelections {
  /**
   * Shared by the event nodes and the page info, and marked non-null, so every such object in the
   * response carries its __typename.
   */
  private val __typename: CompiledSelection =
    CompiledField.Builder(name = "__typename", type = CompiledStringType.notNull()).build()

  private val __nodes1: List<CompiledSelection> = listOf(
    __typename,
    CompiledFragment.Builder(typeCondition = "Core_Event", possibleTypes = listOf("Core_Event")).build()
  )

  private val __pageInfo: List<CompiledSelection> = listOf(
    __typename,
    CompiledFragment.Builder(typeCondition = "Core_PageInfo", possibleTypes = listOf("Core_PageInfo")).build()
  )

  private val __suggestedEvents: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "nodes", type = ObjectType.Builder("Core_Event").build().notNull().list().notNull())
      .selections(__nodes1).build(),
    CompiledField.Builder(name = "pageInfo", type = ObjectType.Builder("Core_PageInfo").build().notNull())
      .selections(__pageInfo).build()
  )

  /**
   * The cursor comes from the operation's cursor variable, while the sort is fixed in the tree as
   * ascending by BEGINS_AT. The connection type is nullable, unlike the nodes and pageInfo fields
   * under it.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "suggestedEvents", type = ObjectType.Builder("Core_EventConnection").build())
      .arguments(listOf(
        CompiledArgument.Builder("cursor", CompiledVariable("cursor")).build(),
        CompiledArgument.Builder("sort", listOf(mapOf("field" to "BEGINS_AT", "order" to "ASC"))).build()
      ))
      .selections(__suggestedEvents).build()
  )

  private val __communities: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "nodes", type = ObjectType.Builder("Core_Community").build().list().notNull())
      .selections(__nodes).build()
  )

  /**
   * The filter wraps the single communityId variable in an ids list. The response holds this field
   * under the alias communities, not under Core_communities.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "Core_communities", type = ObjectType.Builder("Core_CommunityConnection").build().notNull())
      .alias("communities")
      .arguments(listOf(
        CompiledArgument.Builder("filter", mapOf("ids" to listOf(CompiledVariable("communityId")))).build()
      ))
      .selections(__communities).build()
  )
}
