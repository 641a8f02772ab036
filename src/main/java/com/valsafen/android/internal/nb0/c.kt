package com.valsafen.android.internal.nb0

import com.dravono.apps.feature.people.PeopleCarouselFragment

/** Injects [PeopleCarouselFragment] (the fragment component implements it). */
interface c {
    fun b0(fragment: PeopleCarouselFragment)
}
