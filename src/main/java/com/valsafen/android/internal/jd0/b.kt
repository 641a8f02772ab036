package com.valsafen.android.internal.jd0

import com.dravono.apps.feature.sessions.linked.LinkedProgramListFragment
import com.valsafen.android.internal.sessions.LinkedProgramListFragmentInjector

/** [LinkedProgramListFragmentInjector] under the name the fragment's base casts to (the fragment component implements it). */
interface b : LinkedProgramListFragmentInjector {
    fun h0(fragment: LinkedProgramListFragment) = injectLinkedProgramListFragment(fragment)
}
