package com.valsafen.android.internal.x7

/** The constraints collected for one laid-out element, by key. */
class a(val key: Any) {
    val values: MutableMap<String, Any?> = LinkedHashMap()
}
