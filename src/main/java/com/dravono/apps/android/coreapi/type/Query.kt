package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo3.api.ObjectType

/** The Core schema's root query type. */
class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Query").build()
  }
}
