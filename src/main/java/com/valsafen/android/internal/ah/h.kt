package com.valsafen.android.internal.ah

import com.apollographql.apollo3.api.json.JsonWriter

/** Apollo's JsonWriter under its relocated name: z = name. */
interface h : JsonWriter {
    fun z(name: String): JsonWriter = name(name)

    companion object {
        /** [writer] as an h, wrapping it when it is a plain Apollo writer. */
        fun of(writer: JsonWriter): h = writer as? h ?: Wrapped(writer)
    }

    private class Wrapped(writer: JsonWriter) : h, JsonWriter by writer
}
