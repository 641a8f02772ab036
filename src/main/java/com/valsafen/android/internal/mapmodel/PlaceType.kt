package com.valsafen.android.internal.mapmodel

/** What a map place's details are: an exhibitor's or a place's. */
enum class PlaceType {
    Exhibitor,
    Location,
}
