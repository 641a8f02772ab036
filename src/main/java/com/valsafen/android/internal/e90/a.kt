package com.valsafen.android.internal.e90

/** Where a link into an event leads. */
sealed class a {
    /** A screen of its own (an activity). */
    sealed class a : com.valsafen.android.internal.e90.a() {
        /** A session. */
        data class a(private val target: Target) : com.valsafen.android.internal.e90.a.a() {
            fun d() = target
        }

        /** A person. */
        data class b(private val personId: String) : com.valsafen.android.internal.e90.a.a() {
            fun d() = personId
        }

        /** A product. */
        data class c(private val productId: String) : com.valsafen.android.internal.e90.a.a() {
            fun d() = productId
        }

        /** An exhibitor. */
        data class d(private val exhibitorId: String) : com.valsafen.android.internal.e90.a.a() {
            fun d() = exhibitorId
        }
    }

    /** One of the event's views, opened from the event home. */
    data class b(private val viewId: String) : com.valsafen.android.internal.e90.a() {
        fun a() = viewId
    }

    /** A session link's target: the session, with the optional list it was opened from. */
    data class Target(val sessionId: String, val listId: String?, val context: String?) {
        fun g() = sessionId

        fun f() = listId

        fun h() = context
    }
}
