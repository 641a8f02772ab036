package com.valsafen.android.internal.api

import org.json.JSONObject

/** The text at [name], or null when it is missing, JSON null or empty (optString alone reads a JSON null as "null"). */
fun JSONObject.text(name: String): String? = if (isNull(name)) null else optString(name).ifEmpty { null }
