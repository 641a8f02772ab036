package com.dravono.apps.feature.exhibitors.places

import android.os.Parcelable
import com.dravono.apps.feature.myvisits.meet.Place
import kotlinx.parcelize.Parcelize

/** An exhibitor's places (booths) in an event, as its screen knows them. */
@Parcelize
data class ExhibitorLocationInitData(val eventId: String?, val places: List<Place>) : Parcelable
