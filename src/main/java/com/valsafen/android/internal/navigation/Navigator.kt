package com.valsafen.android.internal.navigation

import android.content.Context
import android.content.Intent
import com.valsafen.android.internal.exhibitors.Exhibitor
import com.valsafen.android.internal.filter.ProgramListFilters
import com.valsafen.android.internal.person.PersonPresentationModel

/** The screens a session's screen opens: people, exhibitors, a narrowed program list, its place on the venue map (the meeting view model's factory names it too); the offline qualification's destinations. */
interface Navigator {
    fun peopleIntent(context: Context, people: List<PersonPresentationModel>, index: Int): Intent

    fun exhibitorsIntent(context: Context, exhibitors: List<Exhibitor>, index: Int): Intent

    fun programListIntent(context: Context, filter: ProgramListFilters): Intent

    /** The venue map of [eventId] at [place]. */
    fun placeOnMapIntent(context: Context, eventId: String?, place: com.dravono.apps.feature.myvisits.meet.Place): Intent

    /** Opens a compose destination; only a screen that hosts destinations (the offline qualification) has them, the app's navigator none. */
    fun navigate(direction: com.valsafen.android.internal.ky.f) = Unit
}
