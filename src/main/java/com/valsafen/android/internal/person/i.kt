package com.valsafen.android.internal.person

import com.valsafen.android.internal.i30.q
import com.valsafen.android.internal.u60.o
import javax.inject.Inject

/** Turns a person's public data into the short profile a card shows. */
class i @Inject constructor() {
    fun a(person: q): o = o(person.avatarUrl, person.firstName.orEmpty(), person.lastName.orEmpty(), person.jobTitle, person.company)
}
