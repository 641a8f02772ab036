/*
 * Writes the only variable of SuggestedMatchmakingCriteriaQuery, query, under a key of the same
 * name. fromJson throws IllegalStateException on every call, so this adapter only goes from model
 * to JSON.
 */
package com.dravono.apps.android.coreapi.adapter

import com.valsafen.android.internal.ah.f
import com.valsafen.android.internal.ah.h
import com.valsafen.android.internal.wg.b
import com.valsafen.android.internal.wg.d
import com.valsafen.android.internal.wg.d0

object SuggestedMatchmakingCriteriaQuery_VariablesAdapter : b<com.dravono.apps.android.coreapi.SuggestedMatchmakingCriteriaQuery> {
  override fun fromJson(reader: f, customScalarAdapters: d0): com.dravono.apps.android.coreapi.SuggestedMatchmakingCriteriaQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: h, customScalarAdapters: d0, value: com.dravono.apps.android.coreapi.SuggestedMatchmakingCriteriaQuery) {
    writer.z("query")
    d.a_4.toJson(writer, customScalarAdapters, value.query)
  }
}
