package com.valsafen.android.internal.programcard

/** The card's item was declined. */
data class CardDeclinedEvent(val id: String) : OpenEvent()
