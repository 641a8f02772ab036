package com.dravono.apps.feature.people.mask

import android.os.Parcelable
import androidx.annotation.Keep
import com.valsafen.android.internal.address.MappedAddress
import kotlinx.parcelize.Parcelize

/**
 * The user's event profile with changes not applied yet: how they appear to others at the event.
 * Parcelable, since it travels in navigation arguments.
 */
@Keep
@Parcelize
data class ProfileMask(
    val photoUrl: String?,
    val firstName: String?,
    val lastName: String?,
    val jobTitle: String?,
    val business: String?,
    val biography: String?,
    val landline: String?,
    val mobile: String?,
    val address: MappedAddress?,
    val website: String?,
    val email: String?,
) : Mask(), Parcelable
