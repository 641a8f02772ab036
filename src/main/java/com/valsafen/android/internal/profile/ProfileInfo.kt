package com.valsafen.android.internal.profile

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The short profile a card shows: picture, name, position and company. */
@Parcelize
data class ProfileInfo(
    val avatarUrl: String?,
    val firstName: String,
    val lastName: String,
    val position: String?,
    val company: String?,
) : Parcelable
