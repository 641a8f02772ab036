package com.valsafen.android.internal.resources4

import android.os.Bundle

/** A navigation action that carries no arguments (ActionOnlyNavDirections). */
data class a(private val actionId: Int) : j0 {
    override fun c(): Bundle = Bundle()

    override fun d(): Int = actionId
}
