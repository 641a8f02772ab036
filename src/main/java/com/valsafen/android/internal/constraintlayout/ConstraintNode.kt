package com.valsafen.android.internal.constraintlayout

import com.valsafen.android.internal.e6.i0

/** Something that applies its constraints to a state for the given measurables. */
internal interface ConstraintNode {
    fun apply(state: ConstraintState, measurables: List<i0>)
}
