package com.dravono.apps.android.coreapi.type

/** The chosen [values] of one event filter. */
data class Core_EventFilterInInput(
  val eventFilterId: String,
  val values: List<String>,
)
