package com.valsafen.android.internal.injection

/** A screen model that can load its content again. */
interface d0 {
    /** Loads the content again. */
    fun b()
}
