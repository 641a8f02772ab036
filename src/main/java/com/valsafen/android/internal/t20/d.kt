package com.valsafen.android.internal.t20

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The place a venue map opens on. */
sealed class d : Parcelable {
    /** An exhibitor's booth: its external id on the map, else its booth name. */
    @Parcelize
    data class a(val externalId: String, val boothName: String) : d() {
        fun f(): String = externalId

        fun e(): String = boothName
    }

    /** A place by its external id on the map. */
    @Parcelize
    data class b(val externalId: String) : d() {
        fun d(): String = externalId
    }

    /** A place found by searching the map for its name. */
    @Parcelize
    data class c(val name: String) : d() {
        fun d(): String = name
    }
}
