package com.dravono.apps.feature.myvisits.meet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A place of an event's venue, such as a booth or a meeting point. */
@Parcelize
data class Place(val id: String, val name: String) : Parcelable
