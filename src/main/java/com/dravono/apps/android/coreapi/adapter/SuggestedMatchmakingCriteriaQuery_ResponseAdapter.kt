/*
 * Reads and writes the data of SuggestedMatchmakingCriteriaQuery, which is a single suggestions
 * key holding a list. fromJson loops until the reader gives any result other than 0 and then
 * requires suggestions; toJson writes the key and the list back.
 */
package com.dravono.apps.android.coreapi.adapter

import com.valsafen.android.internal.ah.f
import com.valsafen.android.internal.ah.h
import com.valsafen.android.internal.gs0.u
import com.valsafen.android.internal.wg.b
import com.valsafen.android.internal.wg.d
import com.valsafen.android.internal.wg.d0

object SuggestedMatchmakingCriteriaQuery_ResponseAdapter {
  object Data : b<com.dravono.apps.android.coreapi.SuggestedMatchmakingCriteriaQuery.Data> {
    val RESPONSE_NAMES: List<String> = u.k("suggestions")

    override fun fromJson(reader: f, customScalarAdapters: d0): com.dravono.apps.android.coreapi.SuggestedMatchmakingCriteriaQuery.Data {
      var suggestions: List<String?>? = null
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          0 -> suggestions = d.a(d.b(d.a_4)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If branch 0 never ran, the !! throws NullPointerException; the annotation only silences
      // deprecation warnings on this constructor call.
      @Suppress("DEPRECATION")
      return com.dravono.apps.android.coreapi.SuggestedMatchmakingCriteriaQuery.Data(suggestions = suggestions!!)
    }

    @Suppress("DEPRECATION")
    override fun toJson(writer: h, customScalarAdapters: d0, value: com.dravono.apps.android.coreapi.SuggestedMatchmakingCriteriaQuery.Data) {
      writer.z("suggestions")
      d.a(d.b(d.a_4)).toJson(writer, customScalarAdapters, value.suggestions)
    }
  }
}
