package com.valsafen.android.internal.meetingmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Whose row the status menu belongs to, and what the menu's head shows. */
@Parcelize
data class MenuArgs(private val personId: String, val title: String, val subtitle: String?) : Parcelable {
    fun getId(): String = personId
}
