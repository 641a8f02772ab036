/*
 * Loads people for a view one page at a time and turns each person into a connections list item.
 * configure must run before any page is requested, because viewId and contentContext are lateinit
 * and nextPageObservable reads both. State is a list of items plus a has-next-page flag. A refresh
 * appends loading placeholders, a loaded page drops them, and an error drops them, stops paging
 * and carries a message for the user.
 */
package com.valsafen.android.internal.people

import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.connections.ConnectionsItem
import com.valsafen.android.internal.domain.toId
import com.valsafen.android.internal.domain.toPersonContext
import com.valsafen.android.internal.fx0.h
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.list.ListViewModel
import com.valsafen.android.internal.list.ListViewModelBase
import com.valsafen.android.internal.logging.Logger
import com.valsafen.android.internal.page.Page
import com.valsafen.android.internal.paging.PagingDataFactory
import com.valsafen.android.internal.person.PersonConverter as BasicPersonInfoConverter
import com.valsafen.android.internal.usecase.PersonUseCase
import com.valsafen.android.internal.util.repeatItem

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.map

@HiltViewModel
class OnlinePeopleViewModel @Inject constructor(
    baseDependencies: ScreenDependencies,
    private val basicPersonInfoConverter: BasicPersonInfoConverter,
    private val personRepository: PersonUseCase
) : ListViewModel<ConnectionsItem, ListViewModelBase<ConnectionsItem>>(baseDependencies) {

    lateinit var viewId: String
        private set

    lateinit var contentContext: ContentContext
        private set

    init {
        // Posts an empty list at once, so observers have a state before configure or any load.
        postState(getInitialState())
    }
    /**
     * Requests 80 people per page for the configured view, filtered by the current query.
     */
    override fun nextPageObservable() = personRepository.getPagedPeople(viewId, getQueryFilter(), 80)
        .map {
            // Converted once per page and shared by every person in that page.
            val context = contentContext.toPersonContext()
            PagingDataFactory.create(
                Page(
                    it.items.map { person ->
                        ConnectionsItem.Person(basicPersonInfoConverter.convert(person, context))
                    },
                    it.cursor
                )
            )
        }.h()

    override fun onRefresh() {
        super.onRefresh()

        val oldList = getState().items
        // When the list already ends in a placeholder it is kept as is, so repeated refreshes do
        // not stack placeholders. Otherwise 7 placeholders are added when more pages follow, else
        // 1; for example 3 people with more pages become 10 items.
        val newList = if (oldList.lastOrNull() is ConnectionsItem.Loading) {
            oldList
        } else {
            oldList + repeatItem(ConnectionsItem.Loading, if (hasNextPage()) 7 else 1)
        }

        postState(ListViewModelBase(newList, hasNextPage()))
    }

    /**
     * Drops every placeholder and keeps whether more pages follow, so later pages are still
     * requested.
     */
    override fun onNextPageLoaded(items: List<ConnectionsItem>) {
        val newList = items.filterNot { it is ConnectionsItem.Loading }
        postState(ListViewModelBase(newList, hasNextPage()))
    }

    override fun onNextPageError(throwable: Throwable) {
        Logger.e(throwable, "Error fetching online people next page")
        val userMessage = repository.getErrorMessage(throwable)
        val listWithoutLoading = getState().items.filterNot { it is ConnectionsItem.Loading }
        // hasNextPage is set to false here, so no further page is requested after a failure.
        postState(ListViewModelBase(listWithoutLoading, hasNextPage = false, userMessage = userMessage))
    }

    override fun getInitialState(): ListViewModelBase<ConnectionsItem> {
        return ListViewModelBase(emptyList())
    }

    fun configure(viewId: String, contentContext: ContentContext) {
        this.viewId = viewId
        this.contentContext = contentContext
        // The event id comes from the content context, so it always matches the context given
        // here.
        setEventId(contentContext.toId())
    }
}
