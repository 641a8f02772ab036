package com.valsafen.android.internal.address

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.io.Serializable

/** A postal address as the profile screens show and edit it; any part may be missing. */
@Parcelize
data class MappedAddress(
    val street: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zipCode: String? = null,
    val country: String? = null,
) : Parcelable, Serializable
