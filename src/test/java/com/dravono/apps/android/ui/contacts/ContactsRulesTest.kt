/*
 * Checks the pure rules under the contacts screen on the JVM, with no Android runner: how each
 * ContactsSortMode sections and orders a fixed set of contacts, how its keys round-trip, and how
 * TagContactsUseCase.visible combines the tagged-only filter with a text query. The sort cases
 * feed the contacts in an unsorted order and flatten the result into short strings, so that a
 * single list comparison checks headers, counts and order together.
 */
package com.dravono.apps.android.ui.contacts

import com.valsafen.android.internal.contacts2.TagContactsUseCase
import com.valsafen.android.internal.contacts2.TaggedContact
import com.valsafen.android.internal.contactlist.Contact
import com.valsafen.android.internal.contactlist.ContactHeader
import com.valsafen.android.internal.contactlist.ContactItem
import com.valsafen.android.internal.contactlist.ContactPerson
import com.valsafen.android.internal.contactlist.ContactTag
import com.valsafen.android.internal.contactlist.ContactTagGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules the contacts jobs rest on: the sort orders and sections, and the tag filter with the search. */
class ContactsRulesTest {
    /**
     * The same id is used for the list item and the contact it wraps.
     */
    private fun item(id: String, name: String, lastName: String?, company: String?) =
        ContactItem(ContactPerson(id, Contact(id, name = name, lastName = lastName, company = company)))

    /**
     * Written in lower case so that its sorting before "Alan" shows that case is ignored.
     */
    private val ada = item("1", "ada lovelace", "Lovelace", "Analytical")
    private val alan = item("2", "Alan Turing", "Turing", "Bletchley Park")
    private val grace = item("3", "Grace Hopper", "Hopper", null)
    private val tags = ContactTagGroup(listOf(ContactTag("vip")))

    /**
     * The input order grace, alan, ada is deliberately unsorted; headers flatten to "[title
     * count]", items to their id and the tag group to "tags".
     */
    private fun order(mode: ContactsSortMode, group: ContactTagGroup = ContactTagGroup(emptyList())) =
        mode.grouper.c(group, listOf(grace, alan, ada)).map {
            when (it) {
                is ContactHeader -> "[${it.title} ${it.subtitle}]"
                is ContactItem -> it.id
                is ContactTagGroup -> "tags"
            }
        }

    @Test
    fun eachSortModeSectionsAndOrdersTheContactsIgnoringCase() {
        // Ignoring case, "ada lovelace" sorts before "Alan Turing", so both fall under "[A 2]" in
        // that order; the tag group, passed only here, leads the list.
        assertEquals(listOf("tags", "[A 2]", "1", "2", "[G 1]", "3"), order(ContactsSortMode.FIRST_NAME, tags))
        assertEquals(listOf("[H 1]", "3", "[L 1]", "1", "[T 1]", "2"), order(ContactsSortMode.LAST_NAME))
        // Contacts without a company come first, under a dash.
        assertEquals(listOf("[— 1]", "3", "[Analytical 1]", "1", "[Bletchley Park 1]", "2"), order(ContactsSortMode.COMPANY))
    }

    @Test
    fun aStoredSortModeKeyIsReadBackAndAnUnknownOneIsNot() {
        // Every mode's key maps back to that mode, while a key no mode has gives null instead of a
        // fallback.
        ContactsSortMode.values().forEach { assertEquals(it, ContactsSortMode.fromKey(it.key)) }
        assertNull(ContactsSortMode.fromKey("by_age"))
        assertEquals(ContactsSortMode.FIRST_NAME, ContactsSortMode.default())
    }

    @Test
    fun theTagFilterAndTheSearchApplyTogether() {
        val contacts = listOf(
            TaggedContact("1", "Ada Lovelace", listOf("vip"), tagged = true),
            TaggedContact("2", "Alan Turing", listOf("speaker"), tagged = false),
            TaggedContact("3", "Grace Hopper", listOf("vip", "speaker"), tagged = true),
        )
        fun ids(query: String, taggedOnly: Boolean) = TagContactsUseCase.visible(contacts, query, taggedOnly).map { it.id }

        // An empty query with tagged-only keeps just the two tagged contacts.
        assertEquals(listOf("1", "3"), ids("", taggedOnly = true))
        // A query of only spaces counts as no query.
        assertEquals(listOf("1", "2", "3"), ids("  ", taggedOnly = false))
        // The search reads names and tags, ignoring case, inside the tag's contacts only.
        assertEquals(listOf("3"), ids("SPEAK", taggedOnly = true))
        // Without tagged-only, "speak" matches the two contacts whose tags contain "speaker".
        assertEquals(listOf("2", "3"), ids("speak", taggedOnly = false))
        // Surrounding spaces are trimmed before matching.
        assertEquals(listOf("1"), ids(" ada ", taggedOnly = true))
        // The only contact matching "turing" is untagged, so tagged-only shows nothing.
        assertEquals(emptyList<String>(), ids("turing", taggedOnly = true))
    }
}
