/*
 * Writes the single MyMatchmakingCriteriaQuery variable userId as a named field through d.a_4. The
 * adapter is one-way, and any fromJson call throws an IllegalStateException.
 */
package com.dravono.apps.android.coreapi.adapter

import com.valsafen.android.internal.ah.f
import com.valsafen.android.internal.ah.h
import com.valsafen.android.internal.wg.b
import com.valsafen.android.internal.wg.d
import com.valsafen.android.internal.wg.d0

/**
 * Allows input types to be serialized to Json
 */
object MyMatchmakingCriteriaQuery_VariablesAdapter : b<com.dravono.apps.android.coreapi.MyMatchmakingCriteriaQuery> {
  override fun fromJson(reader: f, customScalarAdapters: d0): com.dravono.apps.android.coreapi.MyMatchmakingCriteriaQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: h, customScalarAdapters: d0, value: com.dravono.apps.android.coreapi.MyMatchmakingCriteriaQuery) {
    // userId is written on every call, so the output always holds exactly this one field.
    writer.z("userId")
    d.a_4.toJson(writer, customScalarAdapters, value.userId)
  }
}
