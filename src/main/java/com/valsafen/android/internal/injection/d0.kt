package com.valsafen.android.internal.injection

/**
 * A screen model that can load its content again: the [Dismissible] that the base view model asks
 * on a login and on an update of its event, under the name its screens implement.
 */
internal interface d0 : Dismissible {
    /** Loads the content again. */
    fun b()

    override fun dismiss() = b()
}
