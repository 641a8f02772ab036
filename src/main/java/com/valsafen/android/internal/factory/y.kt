package com.valsafen.android.internal.factory

import com.dravono.apps.feature.sessions.details.ProgramLinkedExhibitorsFragment

/** [ProgramLinkedExhibitorsFragmentInjector] under the name the fragment's base casts to (the fragment component implements it). */
interface y : ProgramLinkedExhibitorsFragmentInjector {
    fun T0(fragment: ProgramLinkedExhibitorsFragment) = inject(fragment)
}
