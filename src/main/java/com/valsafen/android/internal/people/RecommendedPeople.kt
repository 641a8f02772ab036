package com.valsafen.android.internal.people

import com.valsafen.android.internal.items.PersonListItem

/** The people that a list recommends to the user, shown first. */
data class RecommendedPeople(val people: List<PersonListItem>)
