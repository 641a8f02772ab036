package com.valsafen.android.internal.person

import com.dravono.apps.data.model.PersonContext
import com.valsafen.android.internal.eventpeople.Person2Fragment

/** Turns a listed person into the short row of a people list (BasicPersonInfoConverter). */
class PersonConverter {
    fun convert(person: Person2Fragment, context: PersonContext): BasicPersonInfo = BasicPersonInfo(
        person.userId,
        person.data.name,
        listOfNotNull(person.data.jobTitle, person.data.company).joinToString(", "),
        context,
    )
}
