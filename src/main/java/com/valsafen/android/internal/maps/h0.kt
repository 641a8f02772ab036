package com.valsafen.android.internal.maps

/** The directions picker's name for a found location. */
typealias h0 = com.valsafen.android.internal.mapsearch.LocationSearchResult
