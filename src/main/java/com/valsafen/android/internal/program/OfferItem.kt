package com.valsafen.android.internal.program

/** The row that tells whether a session is offered live or on demand. */
data class OfferItem(val hasOffer: Boolean)
