/*
 * Checks how PeopleListPresenter.sort orders person rows mixed with a loading row under three
 * orderings. In every case recommended people come first and the loading row stays last.
 */
package com.valsafen.android.internal.people

import com.valsafen.android.internal.eventpeople.Person2Fragment
import com.valsafen.android.internal.eventpeople.Visibility
import com.valsafen.android.internal.items.LoadingItem
import com.valsafen.android.internal.items.PeopleKind
import com.valsafen.android.internal.items.PersonListEntry
import com.valsafen.android.internal.items.PersonListItem
import com.valsafen.android.internal.people2.ListItem
import com.valsafen.android.internal.xb0.b
import org.junit.Assert.assertEquals
import org.junit.Test

/** The order in which a people list shows its loaded rows. */
class PeopleListPresenterTest {
    /**
     * Uses the id for both of the first two fields. The kind defaults to LISTED, so only a caller
     * that passes RECOMMENDED gets a recommended row.
     */
    private fun person(id: String, first: String, last: String, kind: PeopleKind = PeopleKind.LISTED) =
        PersonListItem(PersonListEntry(Person2Fragment(id, id, Person2Fragment.Data(first, last, null, null), Visibility.PUBLIC), kind))

    private val zoe = person("1", "Zoe", "Adams")
    private val bob = person("2", "Bob", "Young")
    private val amy = person("3", "amy", "Moss")
    private val recommended = person("4", "Yan", "Zhu", PeopleKind.RECOMMENDED)

    /**
     * Any row that is not a person row reads as "loading", which lets the assertions show where
     * the loading row lands.
     */
    private fun names(items: List<ListItem>) = items.map { (it as? PersonListItem)?.entry?.person?.data?.firstName ?: "loading" }

    @Test
    fun recommendedPeopleComeFirstAndTheRestFollowTheChosenSort() {
        val loaded = listOf(zoe, bob, recommended, amy, LoadingItem)
        val presenter = PeopleListPresenter()
        val recommendedPeople = RecommendedPeople(listOf(recommended))
        // The first ordering compares first names ignoring case, so "amy" comes before "Bob". The
        // recommended row appears once, even though it is both in loaded and in RecommendedPeople.
        assertEquals(listOf("Yan", "amy", "Bob", "Zoe", "loading"), names(presenter.sort(loaded, recommendedPeople, b.DEFAULT)))
        // By last name the order is Adams, Moss, Young, which gives Zoe, amy, Bob.
        assertEquals(listOf("Yan", "Zoe", "amy", "Bob", "loading"), names(presenter.sort(loaded, recommendedPeople, b.LAST_NAME)))
        // Newest first is the order the answer gives.
        assertEquals(listOf("Yan", "Zoe", "Bob", "amy", "loading"), names(presenter.sort(loaded, recommendedPeople, b.CREATED_AT)))
    }
}
