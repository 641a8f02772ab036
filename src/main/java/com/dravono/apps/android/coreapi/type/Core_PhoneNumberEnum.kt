package com.dravono.apps.android.coreapi.type

/** The kind of a phone number on a user's profile. */
enum class Core_PhoneNumberEnum {
  MOBILE,
  LANDLINE,
}
