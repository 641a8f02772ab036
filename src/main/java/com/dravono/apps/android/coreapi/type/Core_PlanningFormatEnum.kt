package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo3.api.EnumType

enum class Core_PlanningFormatEnum(
  val rawValue: String,
) {
  LIVE_STREAM("LIVE_STREAM"),
  ON_DEMAND("ON_DEMAND"),
  PHYSICAL("PHYSICAL"),
  PRE_RECORDED("PRE_RECORDED"),
  ROUNDTABLE("ROUNDTABLE"),

  /**
   * A value the client does not know, e.g. one added to the schema later.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("Core_PlanningFormatEnum", listOf("LIVE_STREAM", "ON_DEMAND", "PHYSICAL", "PRE_RECORDED", "ROUNDTABLE"))

    fun safeValueOf(rawValue: String): Core_PlanningFormatEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
