package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo3.api.Optional

/** The filters of a people list: each listed filter must match one of its values. */
data class Core_EventPeopleListViewFilterInput(
  val mustEventFiltersIn: Optional<List<Core_EventFilterInInput>?> = Optional.Absent,
)
