package com.valsafen.android.internal.ah

import com.apollographql.apollo3.api.json.JsonReader

/** Apollo's JsonReader under its relocated name: n6 = selectName, l0 = rewind. */
interface f : JsonReader {
    fun n6(names: List<String>): Int = selectName(names)

    fun l0() = rewind()

    companion object {
        /** [reader] as an f, wrapping it when it is a plain Apollo reader. */
        fun of(reader: JsonReader): f = reader as? f ?: Wrapped(reader)
    }

    private class Wrapped(reader: JsonReader) : f, JsonReader by reader
}
