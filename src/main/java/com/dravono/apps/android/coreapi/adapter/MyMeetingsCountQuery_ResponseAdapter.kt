/*
 * Reads a MyMeetingsCountQuery response into a Data that holds a list of Meeting objects, each
 * with only an id, and writes it back in the same shape. Data reads meetings through
 * d.a(d.d(Meeting)), built around the Meeting adapter below, and writes it back through the same
 * composition. Both levels require their field.
 */
package com.dravono.apps.android.coreapi.adapter

import com.valsafen.android.internal.ah.f
import com.valsafen.android.internal.ah.h
import com.valsafen.android.internal.gs0.u
import com.valsafen.android.internal.wg.b
import com.valsafen.android.internal.wg.d
import com.valsafen.android.internal.wg.d0

/**
 * Maps the JSON structure to Kotlin data classes
 */
object MyMeetingsCountQuery_ResponseAdapter {
  /**
   * Maps the JSON structure to Kotlin data classes
   */
  object Data : b<com.dravono.apps.android.coreapi.MyMeetingsCountQuery.Data> {
    override fun fromJson(reader: f, customScalarAdapters: d0): com.dravono.apps.android.coreapi.MyMeetingsCountQuery.Data {
      var meetings: List<com.dravono.apps.android.coreapi.MyMeetingsCountQuery.Meeting>? = null
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          0 -> meetings =
              d.a(d.d(com.dravono.apps.android.coreapi.adapter.MyMeetingsCountQuery_ResponseAdapter.Meeting)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // meetings!! fails when the key is absent. A present but empty list still builds a Data, for
      // example one with zero meetings.
      return com.dravono.apps.android.coreapi.MyMeetingsCountQuery.Data(
        meetings = meetings!!
      )
    }

    override fun toJson(
      writer: h,
      customScalarAdapters: d0,
      `value`: com.dravono.apps.android.coreapi.MyMeetingsCountQuery.Data
    ) {
      writer.z("meetings")
      d.a(d.d(com.dravono.apps.android.coreapi.adapter.MyMeetingsCountQuery_ResponseAdapter.Meeting)).toJson(writer, customScalarAdapters, value.meetings)
    }

    /**
     * Placed after the methods but set when the object initializes, so fromJson sees it from the
     * first call.
     */
    val RESPONSE_NAMES: List<String> = u.k("meetings")
  }

  /**
   * Maps the JSON structure to Kotlin data classes
   */
  object Meeting : b<com.dravono.apps.android.coreapi.MyMeetingsCountQuery.Meeting> {
    override fun fromJson(reader: f, customScalarAdapters: d0): com.dravono.apps.android.coreapi.MyMeetingsCountQuery.Meeting {
      var id: String? = null
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          0 -> id = d.a_4.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id!! means that a meeting without an id stops the whole read at this point.
      return com.dravono.apps.android.coreapi.MyMeetingsCountQuery.Meeting(
        id = id!!
      )
    }

    override fun toJson(
      writer: h,
      customScalarAdapters: d0,
      `value`: com.dravono.apps.android.coreapi.MyMeetingsCountQuery.Meeting
    ) {
      writer.z("id")
      d.a_4.toJson(writer, customScalarAdapters, value.id)
    }

    val RESPONSE_NAMES: List<String> = u.k("id")
  }
}
