/*
 * Turns a response into nested MyExhibitorMeetingsCountQuery objects and back. Data reads
 * allExhibitorMeetings, that object reads pageInfo, and pageInfo reads the Int totalResults. Each
 * level's fromJson loops on reader.n6 with its own one-name RESPONSE_NAMES and hands the nested
 * part to the next adapter. Each toJson writes the same key and then delegates down the same
 * chain. Every field is required, so a missing key at any level fails when that object is built.
 */
package com.dravono.apps.android.coreapi.adapter

import com.valsafen.android.internal.ah.f
import com.valsafen.android.internal.ah.h
import com.valsafen.android.internal.gs0.u
import com.valsafen.android.internal.wg.b
import com.valsafen.android.internal.wg.d
import com.valsafen.android.internal.wg.d0

object MyExhibitorMeetingsCountQuery_ResponseAdapter {
  /**
   * Maps the JSON structure to Kotlin data classes
   */
  object Data : b<com.dravono.apps.android.coreapi.MyExhibitorMeetingsCountQuery.Data> {
    /**
     * Holds the one name this level accepts. reader.n6 is given this list, and the when branch for
     * 0 is the only one that reads a value.
     */
    val RESPONSE_NAMES: List<String> = u.k("allExhibitorMeetings")

    override fun fromJson(reader: f, customScalarAdapters: d0):
        com.dravono.apps.android.coreapi.MyExhibitorMeetingsCountQuery.Data {
      var data: com.dravono.apps.android.coreapi.MyExhibitorMeetingsCountQuery.AllExhibitorMeetings? = null
      // Reads while reader.n6 returns 0 and leaves the loop on any other result. A repeated 0
      // replaces data with the newer value.
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          0 -> data =
              d.d(com.dravono.apps.android.coreapi.adapter.MyExhibitorMeetingsCountQuery_ResponseAdapter.AllExhibitorMeetings).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // data!! throws a NullPointerException when allExhibitorMeetings was never read, so a
      // response without it cannot produce a Data.
      return com.dravono.apps.android.coreapi.MyExhibitorMeetingsCountQuery.Data(
        allExhibitorMeetings = data!!
      )
    }

    override fun toJson(
      writer: h,
      customScalarAdapters: d0,
      `value`: com.dravono.apps.android.coreapi.MyExhibitorMeetingsCountQuery.Data
    ) {
      // Writes the field name before the nested object, mirroring the read path. For totalResults
      // 3, the output nests allExhibitorMeetings, then pageInfo, then totalResults with 3.
      writer.z("allExhibitorMeetings")
      d.d(com.dravono.apps.android.coreapi.adapter.MyExhibitorMeetingsCountQuery_ResponseAdapter.AllExhibitorMeetings).toJson(writer, customScalarAdapters, value.allExhibitorMeetings)
    }
  }

  /**
   * Maps the JSON structure to Kotlin data classes
   */
  object AllExhibitorMeetings : b<com.dravono.apps.android.coreapi.MyExhibitorMeetingsCountQuery.AllExhibitorMeetings> {
    val RESPONSE_NAMES: List<String> = u.k("pageInfo")

    override fun fromJson(reader: f, customScalarAdapters: d0):
        com.dravono.apps.android.coreapi.MyExhibitorMeetingsCountQuery.AllExhibitorMeetings {
      var pageInfo: com.dravono.apps.android.coreapi.MyExhibitorMeetingsCountQuery.PageInfo? = null
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          0 -> pageInfo =
              d.d(com.dravono.apps.android.coreapi.adapter.MyExhibitorMeetingsCountQuery_ResponseAdapter.PageInfo).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.dravono.apps.android.coreapi.MyExhibitorMeetingsCountQuery.AllExhibitorMeetings(
        pageInfo = pageInfo!!
      )
    }

    override fun toJson(
      writer: h,
      customScalarAdapters: d0,
      `value`: com.dravono.apps.android.coreapi.MyExhibitorMeetingsCountQuery.AllExhibitorMeetings
    ) {
      writer.z("pageInfo")
      d.d(com.dravono.apps.android.coreapi.adapter.MyExhibitorMeetingsCountQuery_ResponseAdapter.PageInfo).toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Maps the JSON structure to Kotlin data classes
   */
  object PageInfo : b<com.dravono.apps.android.coreapi.MyExhibitorMeetingsCountQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = u.k("totalResults")

    override fun fromJson(reader: f, customScalarAdapters: d0):
        com.dravono.apps.android.coreapi.MyExhibitorMeetingsCountQuery.PageInfo {
      var totalResults: Int? = null
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          0 -> totalResults = d.b_4.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // totalResults!! requires the count to have been read. With no totalResults key, the read
      // fails here instead of yielding 0.
      return com.dravono.apps.android.coreapi.MyExhibitorMeetingsCountQuery.PageInfo(
        totalResults = totalResults!!
      )
    }

    override fun toJson(
      writer: h,
      customScalarAdapters: d0,
      `value`: com.dravono.apps.android.coreapi.MyExhibitorMeetingsCountQuery.PageInfo
    ) {
      writer.z("totalResults")
      d.b_4.toJson(writer, customScalarAdapters, value.totalResults)
    }
  }
}
