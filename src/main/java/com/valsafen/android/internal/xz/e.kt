package com.valsafen.android.internal.xz

import com.dravono.apps.android.ui.me.MeFragment

/** Injects the "me" screen. */
interface e {
    fun i0(meFragment: MeFragment)
}
