package com.valsafen.android.internal.zb0

import com.dravono.apps.feature.people.person.PersonFragment

/** Injects [PersonFragment] (the fragment component implements it). */
interface w {
    fun H0(fragment: PersonFragment)
}
