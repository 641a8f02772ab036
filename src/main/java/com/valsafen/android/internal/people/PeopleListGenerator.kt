/*
 * Builds a ListState from a PeopleListResponse. Recommended and listed people each become
 * PersonListItem rows tagged with their PeopleKind. They are joined, recommended first, into one
 * PaginatedList that keeps the response's page info. Filters, view type, title, visibility and
 * sort type are copied unchanged.
 */
package com.valsafen.android.internal.people

import com.valsafen.android.internal.eventpeople.Person2Fragment
import com.valsafen.android.internal.items.PeopleKind
import com.valsafen.android.internal.items.PersonListEntry
import com.valsafen.android.internal.items.PersonListItem
import com.valsafen.android.internal.pagination.PaginatedList
import com.valsafen.android.internal.repository.PeopleListResponse

/** Turns an answered people page into the rows of the list: the recommended people first, then the listed ones. */
class PeopleListGenerator {
    fun generate(response: PeopleListResponse): ListState {
        val recommended = response.recommended.map { it.toItem(PeopleKind.RECOMMENDED) }
        val listed = response.people.map { it.toItem(PeopleKind.LISTED) }
        // Recommended rows appear twice: inside the paginated rows and again in RecommendedPeople.
        // When there are none, the second slot is null rather than an empty RecommendedPeople.
        return ListState(
            PaginatedList(recommended + listed, response.pageInfo),
            recommended.takeIf { it.isNotEmpty() }?.let(::RecommendedPeople),
            response.filters,
            response.viewType,
            response.title,
            response.isVisible,
            response.sortType,
        )
    }

    private fun Person2Fragment.toItem(kind: PeopleKind) = PersonListItem(PersonListEntry(this, kind))
}
