package com.valsafen.android.internal.hb0

import com.valsafen.android.internal.e30.e
import com.valsafen.android.internal.n30.b
import com.valsafen.android.internal.q30.d2
import com.valsafen.android.internal.q30.e2
import com.valsafen.android.internal.v70.f
import kotlinx.coroutines.CoroutineScope

/** Makes the page-by-page loader of an event's free slots in a span of time. */
class a(private val slotsRepository: e2) {
    fun a(eventId: String, span: f, filter: d2, scope: CoroutineScope): b<e> =
        b(scope) { cursor -> slotsRepository.page(eventId, span, filter, cursor) }
}
