/*
 * Ties a list of state tasks and an index to one id, whose constraints are looked up in the given
 * state.
 */
package com.valsafen.android.internal.constraintlayout

import com.valsafen.android.internal.x7.a

internal class ConstraintTask(
    val id: Any,
    index: Int,
    tasks: MutableList<(state: ConstraintState) -> Unit>
) : TaskBase(tasks, index) {

    override fun constraintsOf(state: ConstraintState): a = state.constraints(id)
}
