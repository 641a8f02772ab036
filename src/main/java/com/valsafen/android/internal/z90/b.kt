package com.valsafen.android.internal.z90

import com.dravono.apps.feature.exhibitors.linked.LinkedExhibitorsListFragment

/** Injects the linked exhibitors list (the fragment component implements it). */
interface b {
    fun F0(fragment: LinkedExhibitorsListFragment)
}
