package com.valsafen.android.internal.maplogic

/** What a venue map location's external id points at, with the id as the map gives it. */
sealed class ExternalIdType {
    data class Exhibitor(val id: String) : ExternalIdType()

    data class Location(val id: String) : ExternalIdType()
}
