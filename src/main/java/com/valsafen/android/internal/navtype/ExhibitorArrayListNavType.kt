/*
 * Turns a list of exhibitors into a route argument and back. Each exhibitor's id and name go into
 * a JSON array string, which is stored raw in a Bundle or URI-encoded for a route, and parsed back
 * from either.
 */
package com.valsafen.android.internal.navtype

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import com.valsafen.android.internal.model.Exhibitor
import org.json.JSONArray
import org.json.JSONObject

/** Exhibitors as a route argument (the exhibitor selection's): their ids and names as JSON, encoded in the route ([p]) and parsed back. */
val exhibitorArrayListNavType = ExhibitorArrayListNavType()

/**
 * false marks the argument as not nullable.
 */
class ExhibitorArrayListNavType : NavType<ArrayList<Exhibitor>>(false) {
    // The Bundle holds the plain JSON string, without URI encoding.
    override fun put(bundle: Bundle, key: String, value: ArrayList<Exhibitor>) = bundle.putString(key, serialize(value))

    @Deprecated("Deprecated in Java")
    override fun get(bundle: Bundle, key: String): ArrayList<Exhibitor>? = o(bundle, key)

    // The input must be a JSON array of objects, each with string id and name; anything else
    // throws JSONException. "[]" gives an empty list.
    override fun parseValue(value: String): ArrayList<Exhibitor> {
        val array = JSONArray(value)
        return (0 until array.length()).map(array::getJSONObject).mapTo(ArrayList()) { Exhibitor(it.getString("id"), it.getString("name")) }
    }

    // Gives null when the Bundle is null or has no string under the key.
    fun o(bundle: Bundle?, key: String): ArrayList<Exhibitor>? = bundle?.getString(key)?.let(::parseValue)

    fun m(savedStateHandle: SavedStateHandle, key: String): ArrayList<Exhibitor>? = savedStateHandle.get<String>(key)?.let(::parseValue)

    // The JSON is URI-encoded because its brackets, quotes and commas would otherwise break the
    // route.
    fun p(value: ArrayList<Exhibitor>): String = Uri.encode(serialize(value))

    // Only id and name are written, so a round trip rebuilds exhibitors from those two fields
    // alone.
    private fun serialize(value: List<Exhibitor>) = JSONArray(value.map { JSONObject().put("id", it.id).put("name", it.name) }).toString()
}
