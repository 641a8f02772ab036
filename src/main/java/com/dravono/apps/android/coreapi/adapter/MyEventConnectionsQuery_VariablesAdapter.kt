/*
 * Writes the variables of MyEventConnectionsQuery as named JSON fields and serializes only, since
 * fromJson always throws an IllegalStateException. eventId is written on every call, while cursor
 * depends on its type.
 */
package com.dravono.apps.android.coreapi.adapter

import com.dravono.apps.android.coreapi.type.adapter.Core_CursorPaginationInput_InputAdapter
import com.valsafen.android.internal.ah.f
import com.valsafen.android.internal.ah.h
import com.valsafen.android.internal.wg.b
import com.valsafen.android.internal.wg.d
import com.valsafen.android.internal.wg.d0
import com.valsafen.android.internal.wg.n1

object MyEventConnectionsQuery_VariablesAdapter : b<com.dravono.apps.android.coreapi.MyEventConnectionsQuery> {
  override fun fromJson(reader: f, customScalarAdapters: d0): com.dravono.apps.android.coreapi.MyEventConnectionsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: h, customScalarAdapters: d0, value: com.dravono.apps.android.coreapi.MyEventConnectionsQuery) {
    writer.z("eventId")
    d.a_4.toJson(writer, customScalarAdapters, value.eventId)
    // The cursor key and its value are written only when value.cursor is an n1.c. Any other cursor
    // value leaves the key out, so the output then holds eventId alone.
    if (value.cursor is n1.c) {
      writer.z("cursor")
      d.f(d.b(d.d(Core_CursorPaginationInput_InputAdapter))).toJson(writer, customScalarAdapters, value.cursor)
    }
  }
}
