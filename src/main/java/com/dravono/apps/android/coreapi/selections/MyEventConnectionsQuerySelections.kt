/*
 * Describes, with Apollo's compiled selection builders, the fields that the my-event-connections
 * query asks for: Core_myEventConnections under the alias connections, with a list of users and
 * page info. The lists are built bottom-up, each private val feeding the selections of the next
 * one, and __root is the only public entry. Object properties initialise in textual order, so each
 * list must stay above the list that uses it.
 */
package com.dravono.apps.android.coreapi.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledIDType
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledStringType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object MyEventConnectionsQuerySelections {
  /**
   * The user id is requested as _id but exposed under the alias id; the four name and job fields
   * are nullable strings.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "_id", type = CompiledIDType.notNull()).alias("id").build(),
    CompiledField.Builder(name = "firstName", type = CompiledStringType).build(),
    CompiledField.Builder(name = "lastName", type = CompiledStringType).build(),
    CompiledField.Builder(name = "jobTitle", type = CompiledStringType).build(),
    CompiledField.Builder(name = "company", type = CompiledStringType).build()
  )

  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "__typename", type = CompiledStringType.notNull()).build(),
    CompiledFragment.Builder(typeCondition = "Core_PageInfo", possibleTypes = listOf("Core_PageInfo")).build()
  )

  /**
   * nodes is a non-null list of non-null Core_User, so neither the list nor any entry may be null,
   * and pageInfo is a non-null object as well.
   */
  private val __connections: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "nodes", type = ObjectType.Builder("Core_User").build().notNull().list().notNull())
      .selections(__nodes).build(),
    CompiledField.Builder(name = "pageInfo", type = ObjectType.Builder("Core_PageInfo").build().notNull())
      .selections(__pageInfo).build()
  )

  /**
   * Both arguments are bound to variables with the same names, eventId and cursor.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(name = "Core_myEventConnections", type = ObjectType.Builder("Core_UserConnection").build().notNull())
      .alias("connections")
      .arguments(listOf(
        CompiledArgument.Builder("eventId", CompiledVariable("eventId")).build(),
        CompiledArgument.Builder("cursor", CompiledVariable("cursor")).build()
      ))
      .selections(__connections).build()
  )
}
