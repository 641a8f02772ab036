package com.dravono.apps.android.coreapi.type

import com.valsafen.android.internal.wg.n1

/** A page request: [first] items after the [after] cursor; absent fields are not sent. */
data class Core_CursorPaginationInput(
  val after: n1<String?> = n1.a.b,
  val first: n1<Int?> = n1.a.b,
)
