package com.valsafen.android.internal.nb0

import com.dravono.apps.feature.people.PeopleCarouselActivity

/** Injects [PeopleCarouselActivity] (the activity component implements it). */
interface b {
    fun u(activity: PeopleCarouselActivity)
}
