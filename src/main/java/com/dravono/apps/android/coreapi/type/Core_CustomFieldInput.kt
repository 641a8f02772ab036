package com.dravono.apps.android.coreapi.type

import com.valsafen.android.internal.wg.n1

/** The new value of one custom field of the user's profile. */
data class Core_CustomFieldInput(
  val fieldId: String,
  val value: n1<String?> = n1.a.b,
)
