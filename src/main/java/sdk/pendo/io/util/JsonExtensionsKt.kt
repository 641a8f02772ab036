/*
 * Adds chaining put helpers to org.json arrays and objects. They log a JSONException through
 * PendoLogger instead of throwing and always return the receiver.
 */
package sdk.pendo.io.util

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import sdk.pendo.io.logging.PendoLogger

fun JSONArray.putValue(value: Any): JSONArray {
    try {
        // Smart casts pick the matching primitive put overload, for example Double to put(double),
        // which rejects NaN or infinite values. Every other type goes to put(Object).
        when (value) {
            is Int -> put(value)
            is Long -> put(value)
            is Double -> put(value)
            is Boolean -> put(value)
            else -> put(value)
        }
    } catch (e: JSONException) {
        PendoLogger.e(e)
    }
    return this
}

fun JSONObject.putValue(name: String, value: Any): JSONObject {
    try {
        // Same dispatch as the array version, keyed by name; a failed put leaves the object
        // unchanged apart from the logged error.
        when (value) {
            is Int -> put(name, value)
            is Long -> put(name, value)
            is Double -> put(name, value)
            is Boolean -> put(name, value)
            else -> put(name, value)
        }
    } catch (e: JSONException) {
        PendoLogger.e(e)
    }
    return this

}
