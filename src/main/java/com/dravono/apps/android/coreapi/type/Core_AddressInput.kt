package com.dravono.apps.android.coreapi.type

import com.valsafen.android.internal.wg.n1

/** A postal address of the user's profile. */
data class Core_AddressInput(
  val street: n1<String?> = n1.a.b,
  val city: n1<String?> = n1.a.b,
  val state: n1<String?> = n1.a.b,
  val zipCode: n1<String?> = n1.a.b,
  val country: n1<String?> = n1.a.b,
)
