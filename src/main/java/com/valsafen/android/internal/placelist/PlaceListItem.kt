package com.valsafen.android.internal.placelist

/** A row of a list of places: a title or a place. */
sealed interface PlaceListItem
