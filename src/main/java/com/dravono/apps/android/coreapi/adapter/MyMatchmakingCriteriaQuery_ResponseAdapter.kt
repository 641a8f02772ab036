/*
 * Reads a response into MyMatchmakingCriteriaQuery objects and writes them back. Data holds an
 * optional criteria, Criteria holds a __typename plus an optional OnCore_SelfUser, and
 * OnCore_SelfUser holds the lookingForTags list. Criteria reads __typename first. Only then does
 * it decide, from that value and the literal Core_SelfUser, whether to read the OnCore_SelfUser
 * fields from the same reader. On output, the OnCore_SelfUser fields go into the same object as
 * __typename rather than under a key of their own.
 */
package com.dravono.apps.android.coreapi.adapter

import com.dravono.apps.android.coreapi.MyMatchmakingCriteriaQuery
import com.valsafen.android.internal.ah.f
import com.valsafen.android.internal.ah.h
import com.valsafen.android.internal.gs0.u
import com.valsafen.android.internal.wg.b
import com.valsafen.android.internal.wg.d
import com.valsafen.android.internal.wg.d0
import com.valsafen.android.internal.wg.o

/**
 * Maps the JSON structure to Kotlin data classes
 */
object MyMatchmakingCriteriaQuery_ResponseAdapter {
  /**
   * Maps the JSON structure to Kotlin data classes
   */
  object Data : b<com.dravono.apps.android.coreapi.MyMatchmakingCriteriaQuery.Data> {
    override fun fromJson(reader: f, customScalarAdapters: d0):
        com.dravono.apps.android.coreapi.MyMatchmakingCriteriaQuery.Data {
      var criteria: com.dravono.apps.android.coreapi.MyMatchmakingCriteriaQuery.Criteria? = null
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          0 -> criteria =
              d.b(d.c(com.dravono.apps.android.coreapi.adapter.MyMatchmakingCriteriaQuery_ResponseAdapter.Criteria,
              true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // criteria carries no !!, so a response without the criteria key yields a Data with criteria
      // null instead of failing.
      return com.dravono.apps.android.coreapi.MyMatchmakingCriteriaQuery.Data(
        criteria = criteria
      )
    }

    override fun toJson(
      writer: h,
      customScalarAdapters: d0,
      `value`: com.dravono.apps.android.coreapi.MyMatchmakingCriteriaQuery.Data
    ) {
      writer.z("criteria")
      d.b(d.c(com.dravono.apps.android.coreapi.adapter.MyMatchmakingCriteriaQuery_ResponseAdapter.Criteria,
          true)).toJson(writer, customScalarAdapters, value.criteria)
    }

    /**
     * Declared after the methods but initialized with the object, so it is set before fromJson can
     * use it.
     */
    val RESPONSE_NAMES: List<String> = u.k("criteria")
  }

  /**
   * Maps the JSON structure to Kotlin data classes
   */
  object Criteria : b<com.dravono.apps.android.coreapi.MyMatchmakingCriteriaQuery.Criteria> {
    val RESPONSE_NAMES: List<String> = u.k("__typename")

    override fun fromJson(reader: f, customScalarAdapters: d0):
        com.dravono.apps.android.coreapi.MyMatchmakingCriteriaQuery.Criteria {
      var __typename: String? = null
      var onCore_SelfUser:
          com.dravono.apps.android.coreapi.MyMatchmakingCriteriaQuery.OnCore_SelfUser? = null
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          0 -> __typename = d.a_4.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a __typename, the Criteria can neither be built nor compared with Core_SelfUser,
      // so the read stops with an IllegalStateException.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      // o.e is given the literal Core_SelfUser, the __typename just read and values from
      // customScalarAdapters.e(). Only a true result fills onCore_SelfUser; otherwise it stays
      // null.
      if (o.e(
            o.m("Core_SelfUser"), customScalarAdapters.e().c(), __typename, customScalarAdapters.e(), null)
        ) {
        // reader.l0() is called on the shared reader just before OnCore_SelfUser.fromJson reads
        // from it, and the two calls stay in this order.
        reader.l0()
        onCore_SelfUser = com.dravono.apps.android.coreapi.adapter.MyMatchmakingCriteriaQuery_ResponseAdapter.OnCore_SelfUser.fromJson(reader, customScalarAdapters)
      }
      return MyMatchmakingCriteriaQuery.Criteria(
        __typename = __typename!!,
        onCore_SelfUser = onCore_SelfUser,
      )
    }

    override fun toJson(
      writer: h,
      customScalarAdapters: d0,
      `value`: com.dravono.apps.android.coreapi.MyMatchmakingCriteriaQuery.Criteria
    ) {
      writer.z("__typename")
      d.a_4.toJson(writer, customScalarAdapters, value.__typename)
      // OnCore_SelfUser.toJson writes lookingForTags directly, so that field lands beside
      // __typename. When onCore_SelfUser is null, only __typename is written.
      if (value.onCore_SelfUser != null) {
        com.dravono.apps.android.coreapi.adapter.MyMatchmakingCriteriaQuery_ResponseAdapter.OnCore_SelfUser.toJson(writer, customScalarAdapters, value.onCore_SelfUser)

      }
    }
  }

  /**
   * Maps the JSON structure to Kotlin data classes
   */
  object OnCore_SelfUser : b<com.dravono.apps.android.coreapi.MyMatchmakingCriteriaQuery.OnCore_SelfUser> {
    val RESPONSE_NAMES: List<String> = u.k("lookingForTags")

    override fun fromJson(reader: f, customScalarAdapters: d0):
        com.dravono.apps.android.coreapi.MyMatchmakingCriteriaQuery.OnCore_SelfUser {
      var lookingForTags: List<String>? = null
      while (true) {
        when (reader.n6(RESPONSE_NAMES)) {
          0 -> lookingForTags = d.a(d.a_4).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // lookingForTags!! makes the list required: a Core_SelfUser part without that key fails
      // here, though an empty list passes.
      return com.dravono.apps.android.coreapi.MyMatchmakingCriteriaQuery.OnCore_SelfUser(
        lookingForTags = lookingForTags!!
      )
    }

    override fun toJson(
      writer: h,
      customScalarAdapters: d0,
      `value`: com.dravono.apps.android.coreapi.MyMatchmakingCriteriaQuery.OnCore_SelfUser
    ) {
      writer.z("lookingForTags")
      d.a(d.a_4).toJson(writer, customScalarAdapters, value.lookingForTags)
    }
  }
}
