package com.dravono.apps.android.coreapi.type

import com.apollographql.apollo3.api.EnumType

enum class Core_ViewModeEnum(
  val rawValue: String,
) {
  LIST("LIST"),
  GRID("GRID"),

  /**
   * A value the client does not know, e.g. one added to the schema later.
   */
  UNKNOWN__("UNKNOWN__"),
  ;

  companion object {
    val type: EnumType = EnumType("Core_ViewModeEnum", listOf("LIST", "GRID"))

    fun safeValueOf(rawValue: String): Core_ViewModeEnum = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
