package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo3.api.Optional

/** Changes to the user's preferences; absent fields are left as they are. */
data class Core_UserPreferencesInput(
  val hideOnlineStatus: Optional<Boolean?> = Optional.Absent,
)
