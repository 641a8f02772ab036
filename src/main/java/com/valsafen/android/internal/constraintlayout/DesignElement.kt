/*
 * Mutable record of an element's id, type and string parameter map.
 */
package com.valsafen.android.internal.constraintlayout

data class DesignElement(var id: String, var type: String, var params: HashMap<String, String>)
