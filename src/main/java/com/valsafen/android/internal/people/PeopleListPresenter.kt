package com.valsafen.android.internal.people

import com.valsafen.android.internal.items.PeopleKind
import com.valsafen.android.internal.items.PersonListItem
import com.valsafen.android.internal.people2.ListItem
import com.valsafen.android.internal.xb0.b

/**
 * Orders the loaded rows of a people list: the recommended people first, then the others by the
 * chosen sort (first name by default, last name, or the answer's own order, newest first).
 */
class PeopleListPresenter {
    fun sort(people: List<ListItem>, recommended: RecommendedPeople?, sortType: b): List<ListItem> {
        val (first, rest) = people.partition {
            it is PersonListItem && (it.entry.kind == PeopleKind.RECOMMENDED || recommended?.people?.contains(it) == true)
        }
        val persons = rest.filterIsInstance<PersonListItem>()
        val sorted = when (sortType) {
            b.DEFAULT -> persons.sortedWith(compareBy({ it.entry.person.data.firstName.lowercase() }, { it.entry.person.data.lastName.lowercase() }))
            b.LAST_NAME -> persons.sortedWith(compareBy({ it.entry.person.data.lastName.lowercase() }, { it.entry.person.data.firstName.lowercase() }))
            b.CREATED_AT -> persons
        }
        return first + sorted + rest.filterNot { it is PersonListItem }
    }
}
