package com.valsafen.android.internal.program

/** The rating row of a session: the user's rating, if given, and whether rating is open. */
data class RatingSection(val rating: Float?, val ratingState: String)
