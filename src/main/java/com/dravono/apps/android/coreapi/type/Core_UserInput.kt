package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo3.api.Optional

/** Changes to the signed-in user's account; absent fields are left as they are. */
data class Core_UserInput(
  val language: Optional<String?> = Optional.Absent,
  val userPreferences: Optional<Core_UserPreferencesInput?> = Optional.Absent,
)
