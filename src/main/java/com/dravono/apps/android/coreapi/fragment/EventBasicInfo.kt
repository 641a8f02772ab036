package com.dravono.apps.android.coreapi.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * fragment EventBasicInfo on Core_Event. Dates are ISO-8601 strings. Each view keeps the fields
 * common to every Core_EventView (the EventView fragment); the per-kind fields are not read.
 */
data class EventBasicInfo(
  val id: String,
  val title: String,
  val beginsAt: String?,
  val bannerUrl: String?,
  val endsAt: String?,
  val type: String?,
  val slug: String?,
  val timezone: String?,
  val contents: Contents?,
  val userStatus: UserStatus?,
  val registrationSettings: RegistrationSettings?,
  val community: Community?,
  val eventPerson: EventPerson?,
) : Fragment.Data {
  data class Contents(
    val views: List<View>,
  )

  data class View(
    val __typename: String,
    val id: String,
    val name: String?,
    val color: String?,
    val iconUrl: String?,
    val backgroundImageUrl: String?,
  )

  data class UserStatus(
    val isAdmin: Boolean,
    val isAttending: Boolean,
  )

  data class RegistrationSettings(
    val __typename: String,
    val externalRegistrationUrl: String?,
    val type: String?,
  )

  data class Community(
    val id: String,
  )

  data class EventPerson(
    val isScanningBadgesAllowed: Boolean,
  )
}
