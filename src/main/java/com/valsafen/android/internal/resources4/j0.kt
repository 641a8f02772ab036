package com.valsafen.android.internal.resources4

import android.os.Bundle

/** A navigation action with its arguments (NavDirections): [c] is the arguments, [d] the action id. */
interface j0 {
    fun c(): Bundle

    fun d(): Int
}
