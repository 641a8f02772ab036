/*
 * Lets adapters be written against the relocated reader, writer and scalar-adapter types while
 * still serving as Apollo adapters.
 */
package com.valsafen.android.internal.wg

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.valsafen.android.internal.ah.f
import com.valsafen.android.internal.ah.h

/** Apollo's Adapter, written against the relocated reader, writer and scalar adapters. */
interface b<T> : Adapter<T> {
    fun fromJson(reader: f, customScalarAdapters: d0): T

    fun toJson(writer: h, customScalarAdapters: d0, value: T)

    /**
     * Apollo calls these; they wrap the reader or writer with f.of or h.of and the scalar adapters
     * in d0, then call the relocated overloads above.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
        fromJson(f.of(reader), d0(customScalarAdapters))

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) =
        toJson(h.of(writer), d0(customScalarAdapters), value)
}
