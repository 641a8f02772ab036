package com.valsafen.android.internal.constraintlayout

import com.valsafen.android.internal.e6.i0
import com.valsafen.android.internal.x7.a

/** The constraints of one layout pass, by element id, and the measurables they apply to. */
internal class ConstraintState {
    private val byId = LinkedHashMap<Any, a>()
    val measurables = ArrayList<i0>()

    fun constraints(id: Any): a = byId.getOrPut(id) { a(id) }
}
