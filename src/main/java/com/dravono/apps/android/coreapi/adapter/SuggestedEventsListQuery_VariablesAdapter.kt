/*
 * Serializes the variables of SuggestedEventsListQuery: communityId is always written first, and
 * cursor is written only when it is an n1.c, so the output has either one key or two. Reading
 * variables back is not supported, and fromJson throws IllegalStateException on every call.
 */
package com.dravono.apps.android.coreapi.adapter

import com.dravono.apps.android.coreapi.type.adapter.Core_CursorPaginationInput_InputAdapter
import com.valsafen.android.internal.ah.f
import com.valsafen.android.internal.ah.h
import com.valsafen.android.internal.wg.b
import com.valsafen.android.internal.wg.d
import com.valsafen.android.internal.wg.d0
import com.valsafen.android.internal.wg.n1

object SuggestedEventsListQuery_VariablesAdapter : b<com.dravono.apps.android.coreapi.SuggestedEventsListQuery> {
  override fun fromJson(reader: f, customScalarAdapters: d0): com.dravono.apps.android.coreapi.SuggestedEventsListQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: h, customScalarAdapters: d0, value: com.dravono.apps.android.coreapi.SuggestedEventsListQuery) {
    writer.z("communityId")
    d.a_4.toJson(writer, customScalarAdapters, value.communityId)
    // An absent cursor is left out, so the server starts from the first page.
    if (value.cursor is n1.c) {
      writer.z("cursor")
      // The cursor value passes through Core_CursorPaginationInput_InputAdapter, wrapped as shown.
      d.f(d.b(d.d(Core_CursorPaginationInput_InputAdapter))).toJson(writer, customScalarAdapters, value.cursor)
    }
  }
}
