/*
 * Serializes a Core_CursorPaginationInput for a request one field at a time, and refuses to read
 * one back from a response.
 */
package com.dravono.apps.android.coreapi.type.adapter

import com.dravono.apps.android.coreapi.type.Core_CursorPaginationInput
import com.valsafen.android.internal.ah.f
import com.valsafen.android.internal.ah.h
import com.valsafen.android.internal.wg.b
import com.valsafen.android.internal.wg.d
import com.valsafen.android.internal.wg.d0
import com.valsafen.android.internal.wg.n1

object Core_CursorPaginationInput_InputAdapter : b<Core_CursorPaginationInput> {
  /**
   * Every call throws, since this type is only ever written as request input.
   */
  override fun fromJson(reader: f, customScalarAdapters: d0): Core_CursorPaginationInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: h, customScalarAdapters: d0, value: Core_CursorPaginationInput) {
    // A field is handled only when its value is an n1.c. For any other value nothing is done for
    // that field, so after and first are each optional on their own.
    if (value.after is n1.c) {
      writer.z("after")
      d.f(d.b(d.a_4)).toJson(writer, customScalarAdapters, value.after)
    }
    if (value.first is n1.c) {
      writer.z("first")
      d.f(d.b(d.b_4)).toJson(writer, customScalarAdapters, value.first)
    }
  }
}
