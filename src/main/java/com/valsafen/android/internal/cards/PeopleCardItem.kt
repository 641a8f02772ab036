package com.valsafen.android.internal.cards

/** A row of a people card. */
sealed class PeopleCardItem {
    /** One person of the card, shown as [title]. */
    data class Entry(val id: String, val title: String) : PeopleCardItem()
}
