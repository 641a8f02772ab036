package com.valsafen.android.internal.mapsearch

/** One venue map location found by a search, with its category aliases joined for display. */
data class LocationSearchResult(
    val quadaRixId: String,
    val locationName: String,
    val categoryAliases: String?,
) {
    fun g(): String = quadaRixId

    fun h(): String = locationName

    fun f(): String? = categoryAliases
}
