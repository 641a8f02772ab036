package com.valsafen.android.internal.people

import com.valsafen.android.internal.domain.Person

/** A listed person as the people carousel opens it. */
object PersonMapper {
    fun from(person: Person2): Person = Person(requireNotNull(person.userId) { "${person.name} has no user" }, person.name)
}
