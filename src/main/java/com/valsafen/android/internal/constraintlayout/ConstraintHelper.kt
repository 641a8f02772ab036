package com.valsafen.android.internal.constraintlayout

import com.valsafen.android.internal.e6.i0

/** Hands the measurables of a pass to its state. */
internal object ConstraintHelper {
    fun attach(state: ConstraintState, measurables: List<i0>) {
        state.measurables.clear()
        state.measurables.addAll(measurables)
    }
}
