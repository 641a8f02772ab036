package com.valsafen.android.internal.cards

/** Which people a card of a session's screen shows. */
enum class PeopleCardType {
    SPEAKERS,
    ATTENDEES,
}
