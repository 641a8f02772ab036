package com.valsafen.android.internal.f50

import com.dravono.apps.core.ui.base.filter.FilterFragment

/** Hilt injector of [FilterFragment]. */
interface m {
    fun E(fragment: FilterFragment)
}
