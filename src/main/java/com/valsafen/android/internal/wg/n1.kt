package com.valsafen.android.internal.wg

import com.apollographql.apollo3.api.Optional

/** Apollo's Optional: a.b = Absent, c = Present. [toApollo] gives the real one. */
sealed class n1<out V> {
    object a : n1<Nothing>() {
        val b: a get() = this
    }

    data class c<out V>(val value: V) : n1<V>()

    /** getOrNull */
    fun b(): V? = (this as? c)?.value

    fun toApollo(): Optional<V> = when (this) {
        is c -> Optional.Present(value)
        a -> Optional.Absent
    }

    companion object b {
        /** presentIfNotNull */
        fun <V> b(value: V?): n1<V> = if (value == null) a else c(value)
    }
}
