/*
 * Provides b versions of Apollo's built-in scalar adapters and its list, nullable and obj
 * combinators. All but f end in a Real that holds an Apollo Adapter, so a value stays usable both
 * as a b and by Apollo itself. The combinators can hand a b straight to Apollo's extensions
 * because b extends Adapter. They wrap the result back in Real.
 */
package com.valsafen.android.internal.wg

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.valsafen.android.internal.ah.f
import com.valsafen.android.internal.ah.h

/**
 * Apollo's Adapters: a_4 = String, b_4 = Int, a = list, b = nullable, c/d = obj, f = present (of
 * an [n1]).
 */
object d {
    val a_4: b<String> = Real(StringAdapter)
    val b_4: b<Int> = Real(IntAdapter)
    val c_4: b<Boolean> = Real(BooleanAdapter)
    val d_4: b<Double> = Real(DoubleAdapter)

    /**
     * A JSON array of items, each read by adapter, becomes a List in the same order.
     */
    fun <T> a(adapter: b<T>): b<List<T>> = Real(adapter.list())

    fun <T : Any> b(adapter: b<T>): b<T?> = Real(adapter.nullable())

    /**
     * buffered is passed unchanged to Apollo's obj.
     */
    fun <T> c(adapter: b<T>, buffered: Boolean): b<T> = Real(adapter.obj(buffered))

    /**
     * Delegates to c with the same adapter and buffered flag, so d(x, true) and c(x, true) build
     * the same adapter.
     */
    @Suppress("UNUSED_PARAMETER")
    fun <T> d(adapter: b<T>, buffered: Boolean = false, mask: Int = 0, marker: Any? = null): b<T> =
        c(adapter, buffered)

    /**
     * Reading always yields n1.c, never the absent n1.a. Writing unwraps value and writes only the
     * inner value with adapter.
     */
    fun <T> f(adapter: b<T>): b<n1.c<T>> = object : b<n1.c<T>> {
        override fun fromJson(reader: f, customScalarAdapters: d0): n1.c<T> =
            n1.c(adapter.fromJson(reader, customScalarAdapters))

        override fun toJson(writer: h, customScalarAdapters: d0, value: n1.c<T>) =
            adapter.toJson(writer, customScalarAdapters, value.value)
    }

    /** A real Apollo adapter seen as a [b]. */
    private class Real<T>(private val real: Adapter<T>) : b<T> {
        /**
         * The relocated overloads unwrap d0 to its CustomScalarAdapters and pass the reader or
         * writer on unchanged.
         */
        override fun fromJson(reader: f, customScalarAdapters: d0): T =
            real.fromJson(reader, customScalarAdapters.adapters)

        override fun toJson(writer: h, customScalarAdapters: d0, value: T) =
            real.toJson(writer, customScalarAdapters.adapters, value)

        /**
         * These replace b's default Apollo overloads, calling the held adapter directly instead of
         * wrapping the arguments into f, h and d0 first.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T =
            real.fromJson(reader, customScalarAdapters)

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) =
            real.toJson(writer, customScalarAdapters, value)
    }
}

/** Apollo's obj() extension. */
fun <T> b<T>.d(buffered: Boolean = false): b<T> = d.c(this, buffered)
