/*
 * Writes the MyExhibitorMeetingsCountQuery variables exhibitorId and then eventId, each as a named
 * field through d.a_4. It only serializes, since fromJson always throws an IllegalStateException.
 */
package com.dravono.apps.android.coreapi.adapter

import com.valsafen.android.internal.ah.f
import com.valsafen.android.internal.ah.h
import com.valsafen.android.internal.wg.b
import com.valsafen.android.internal.wg.d
import com.valsafen.android.internal.wg.d0

object MyExhibitorMeetingsCountQuery_VariablesAdapter : b<com.dravono.apps.android.coreapi.MyExhibitorMeetingsCountQuery> {
  override fun fromJson(reader: f, customScalarAdapters: d0): com.dravono.apps.android.coreapi.MyExhibitorMeetingsCountQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: h, customScalarAdapters: d0, value: com.dravono.apps.android.coreapi.MyExhibitorMeetingsCountQuery) {
    // Both fields are written on every call, and always in this order: exhibitorId before eventId.
    writer.z("exhibitorId")
    d.a_4.toJson(writer, customScalarAdapters, value.exhibitorId)
    writer.z("eventId")
    d.a_4.toJson(writer, customScalarAdapters, value.eventId)
  }
}
