package com.valsafen.android.internal.programcard

/** The card's item changed. */
data class CardUpdatedEvent(val id: String) : OpenEvent()
