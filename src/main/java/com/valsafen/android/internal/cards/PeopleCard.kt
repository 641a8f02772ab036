package com.valsafen.android.internal.cards

/** A card of people (the speakers or the attendees of a session): the people and their rows. */
data class PeopleCard<T>(val type: PeopleCardType, val people: List<T>, val items: List<PeopleCardItem>)
