package com.valsafen.android.internal.constraintlayout

import com.valsafen.android.internal.x7.a

/** A task that registers itself at its index in the task list and picks the constraints it edits. */
internal abstract class TaskBase(tasks: MutableList<(state: ConstraintState) -> Unit>, index: Int) {
    init {
        tasks.add(index.coerceIn(0, tasks.size)) { state -> constraintsOf(state) }
    }

    abstract fun constraintsOf(state: ConstraintState): a
}
