package com.dravono.apps.android.coreapi.type

import com.valsafen.android.internal.wg.n1

/** The filters of an exhibitor list: each listed filter must match one of its values. */
data class Core_EventExhibitorListViewFilterInput(
  val mustEventFiltersIn: n1<List<Core_EventFilterInInput>?> = n1.a.b,
)
