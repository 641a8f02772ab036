package com.valsafen.android.internal.constraintlayout

import com.valsafen.android.internal.e6.i0

internal interface ConstraintScope : ConstraintNode {

    val parentScope: ConstraintNode?

    fun applyState(
        state: ConstraintState
    )

    /**
     * attach runs again at every ancestor level, because a ConstraintScope parent goes through
     * this same apply.
     */
    override fun apply(
        state: ConstraintState,
        measurables: List<i0>
    ) {
        ConstraintHelper.attach(state, measurables)
        // The parent is applied first so that this scope's own state can build on it
        parentScope?.let {
            // Parents that are not a ConstraintScope are skipped, so their state is never applied
            // here.
            if (it is ConstraintScope) {
                it.apply(state, measurables)
            }
        }
        applyState(state)
    }
}
