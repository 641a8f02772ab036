package com.dravono.apps.android.coreapi.type

import com.valsafen.android.internal.wg.n1

/** One phone number of the user's profile. */
data class Core_PhoneNumberInput(
  val phoneType: Core_PhoneNumberEnum,
  val number: n1<String?> = n1.a.b,
)
