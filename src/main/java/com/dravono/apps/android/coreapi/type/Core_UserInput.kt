package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo3.api.Optional
import com.valsafen.android.internal.wg.n1

/** Changes to the signed-in user's account; absent fields are left as they are. */
data class Core_UserInput(
  val language: Optional<String?> = Optional.Absent,
  val userPreferences: Optional<Core_UserPreferencesInput?> = Optional.Absent,
  // The profile's own fields, as the edit profile screen sends them
  val firstName: n1<String?> = n1.a.b,
  val lastName: n1<String?> = n1.a.b,
  val biography: n1<String?> = n1.a.b,
  val company: n1<String?> = n1.a.b,
  val jobTitle: n1<String?> = n1.a.b,
  val website: n1<String?> = n1.a.b,
  val twitter: n1<String?> = n1.a.b,
  val addresses: n1<List<Core_AddressInput>?> = n1.a.b,
  val phones: n1<List<Core_PhoneNumberInput>?> = n1.a.b,
  val socialNetworks: n1<List<Core_SocialNetworkInput>?> = n1.a.b,
  val privacy: n1<String?> = n1.a.b,
  val photoUrl: n1<String?> = n1.a.b,
)
