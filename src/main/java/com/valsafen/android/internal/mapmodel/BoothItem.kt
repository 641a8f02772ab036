package com.valsafen.android.internal.mapmodel

/** One booth of an exhibitor, with the id that finds it on the map. */
data class BoothItem(val boothName: String, val externalId: String?)
