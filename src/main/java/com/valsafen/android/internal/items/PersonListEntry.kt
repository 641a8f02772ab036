package com.valsafen.android.internal.items

import com.valsafen.android.internal.eventpeople.Person2Fragment

/** A person of a people list and why it is listed. */
data class PersonListEntry(
    val person: Person2Fragment,
    val kind: PeopleKind,
)
