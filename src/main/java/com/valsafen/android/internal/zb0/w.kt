package com.valsafen.android.internal.zb0

import com.dravono.apps.feature.people.person.PersonFragment
import com.valsafen.android.internal.injection.person.PersonFragmentInjector

/** [PersonFragmentInjector] under the name the fragment's base casts to (the fragment component implements it). */
interface w : PersonFragmentInjector {
    fun H0(fragment: PersonFragment) = inject(fragment)
}
