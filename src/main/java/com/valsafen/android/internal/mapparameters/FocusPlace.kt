package com.valsafen.android.internal.mapparameters

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The place the map opens on: a booth or an exhibitor, by name or external id. */
sealed class FocusPlace : Parcelable {
    @Parcelize
    data class BoothPlace(val nameOrExternalId: String) : FocusPlace()

    @Parcelize
    data class BoothPlaceAlt(val nameOrExternalId: String) : FocusPlace()

    @Parcelize
    data class ExhibitorPlace(val nameOrExternalId: String) : FocusPlace()
}
