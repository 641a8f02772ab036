/*
 * Converts listed people for the carousel: from builds a domain Person from a Person2 row, and
 * mapTo hands a PersonItem's id and ProfileInfo to h.c.
 */
package com.valsafen.android.internal.people

import com.valsafen.android.internal.domain.Person
import com.valsafen.android.internal.profile.ProfileInfo
import com.valsafen.android.internal.u60.h

/** A listed person as the people carousel opens it. */
object PersonMapper {
    /**
     * A row without userId makes requireNotNull throw IllegalArgumentException naming the person.
     */
    fun from(person: Person2): Person = Person(requireNotNull(person.userId) { "${person.name} has no user" }, person.name, person.context)

    fun mapTo(person: PersonItem): h =
        h.c(person.userId, null, ProfileInfo(null, person.firstName, person.lastName, person.jobTitle, person.company), null, null)
}
