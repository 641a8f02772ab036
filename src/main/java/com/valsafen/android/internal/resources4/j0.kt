package com.valsafen.android.internal.resources4

import android.os.Bundle
import androidx.navigation.NavDirections

/** NavDirections under its relocated name: [c] is the arguments, [d] the action id. */
interface j0 : NavDirections {
    fun c(): Bundle

    fun d(): Int

    override val actionId: Int get() = d()

    override val arguments: Bundle get() = c()
}
