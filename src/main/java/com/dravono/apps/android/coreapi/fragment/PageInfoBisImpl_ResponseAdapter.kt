/*
 * Reads and writes the PageInfoBis fragment, made of two nullable cursors and two required paging
 * flags. fromJson collects the four fields in any order and then checks the flags with !!, and
 * toJson writes all four keys in list order.
 */
package com.dravono.apps.android.coreapi.fragment

import com.valsafen.android.internal.ah.f
import com.valsafen.android.internal.ah.h
import com.valsafen.android.internal.gs0.u
import com.valsafen.android.internal.wg.b
import com.valsafen.android.internal.wg.d
import com.valsafen.android.internal.wg.d0

object PageInfoBisImpl_ResponseAdapter {
  object PageInfoBis : b<com.dravono.apps.android.coreapi.fragment.PageInfoBis> {
    /**
     * Positions fix the branch numbers: startCursor is 0, endCursor 1, hasNextPage 2 and
     * hasPreviousPage 3.
     */
    val RESPONSE_NAMES: List<String> = u.k("startCursor", "endCursor", "hasNextPage", "hasPreviousPage")

    override fun fromJson(reader: f, customScalarAdapters: d0): com.dravono.apps.android.coreapi.fragment.PageInfoBis {
      var startCursor: String? = null
      var endCursor: String? = null
      var hasNextPage: Boolean? = null
      var hasPreviousPage: Boolean? = null
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          0 -> startCursor = d.b(d.a_4).fromJson(reader, customScalarAdapters)
          1 -> endCursor = d.b(d.a_4).fromJson(reader, customScalarAdapters)
          2 -> hasNextPage = d.c_4.fromJson(reader, customScalarAdapters)
          3 -> hasPreviousPage = d.c_4.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Example: if only branches 2 and 3 ran, with true and false, the result has both cursors
      // null, hasNextPage true and hasPreviousPage false; without branch 3, the !! throws
      // NullPointerException.
      return com.dravono.apps.android.coreapi.fragment.PageInfoBis(
        startCursor = startCursor,
        endCursor = endCursor,
        hasNextPage = hasNextPage!!,
        hasPreviousPage = hasPreviousPage!!,
      )
    }

    override fun toJson(writer: h, customScalarAdapters: d0, value: com.dravono.apps.android.coreapi.fragment.PageInfoBis) {
      writer.z("startCursor")
      d.b(d.a_4).toJson(writer, customScalarAdapters, value.startCursor)
      writer.z("endCursor")
      d.b(d.a_4).toJson(writer, customScalarAdapters, value.endCursor)
      writer.z("hasNextPage")
      d.c_4.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.z("hasPreviousPage")
      d.c_4.toJson(writer, customScalarAdapters, value.hasPreviousPage)
    }
  }
}
