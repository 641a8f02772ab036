/*
 * Loads the bookmarked exhibitors of an event or community with one query on the IO scheduler and
 * turns them into list state. contentContext decides which ID goes into the query variables.
 * removeBookmark sends a mutation and then calls refresh, which fetches the list again without the
 * removed row.
 */
package com.dravono.apps.feature.myvisits.exhibitor

import com.dravono.apps.core.data.model.ContentContext
import com.valsafen.android.internal.aa0.a
import com.valsafen.android.internal.api.ApiClient
import com.valsafen.android.internal.api.text
import com.valsafen.android.internal.h40.d
import com.valsafen.android.internal.h40.m
import com.valsafen.android.internal.i50.d as PagingViewModel
import com.valsafen.android.internal.injection.ScreenDependencies
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject
import com.valsafen.android.internal.h40.a as ExhibitorRow

/** The exhibitors that the viewer bookmarked at an event or in a community; removing a bookmark drops the row. */
class BookmarkedExhibitorsViewModel(
    baseDependencies: ScreenDependencies,
    private val apiClient: ApiClient,
) : PagingViewModel<m, a<m>>(baseDependencies) {

    /**
     * Set by the fragment before the first load; reading it earlier throws, and the Single then
     * ends with that error.
     */
    lateinit var contentContext: ContentContext

    override val pageSize: Int = Int.MAX_VALUE

    /**
     * Both page and pageSize are ignored, and every bookmarked exhibitor comes back in one
     * response.
     */
    override fun fetchPage(page: Int, pageSize: Int): Single<List<m>> = Single.fromCallable<List<m>> {
        // Only one variable is set; the query declares both IDs as nullable, so the other one is
        // left out.
        val variables = when (val context = contentContext) {
            is ContentContext.Event -> JSONObject().put("eventId", context.eventId)
            is ContentContext.Community -> JSONObject().put("communityId", context.communityId)
        }
        val items = apiClient.execute("BookmarkedExhibitors", QUERY, variables).getJSONArray("bookmarkedExhibitors")
        (0 until items.length()).map { index ->
            val item = items.getJSONObject(index)
            // getString throws when id or name is missing, which fails the whole page instead of
            // skipping that row.
            ExhibitorRow(item.getString("id"), item.getString("name"), item.text("booth"), d(true))
        }
    }.subscribeOn(Schedulers.io())

    /**
     * A null error stays null; any other throwable becomes a message through the repository.
     */
    override fun createState(items: List<m>, refreshing: Boolean, error: Throwable?): a<m> =
        a(items, isRefreshing = refreshing, error = error?.let(repository::getErrorMessage))

    /** Removes the bookmark of [exhibitor], then loads the list again. */
    fun removeBookmark(exhibitor: ExhibitorRow) {
        Single.fromCallable {
            apiClient.execute("SetExhibitorBookmark", BOOKMARK, JSONObject().put("exhibitorId", exhibitor.id).put("bookmarked", false))
        }.subscribeOn(Schedulers.io()).observeOn(userSession.ui()).subscribe({ refresh() }, { postState(createState(state.items, false, it)) })
    }

    private companion object {
        const val QUERY = "query BookmarkedExhibitors(\$eventId: ID, \$communityId: ID) { " +
            "bookmarkedExhibitors(eventId: \$eventId, communityId: \$communityId) { id name booth } }"
        const val BOOKMARK = "mutation SetExhibitorBookmark(\$exhibitorId: ID!, \$bookmarked: Boolean!) { " +
            "setExhibitorBookmark(exhibitorId: \$exhibitorId, bookmarked: \$bookmarked) { id isBookmarked } }"
    }
}
