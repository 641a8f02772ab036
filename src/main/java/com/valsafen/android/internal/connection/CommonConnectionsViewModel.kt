/*
 * Loads the people a user has in common with another as a single PeopleGroup. loadConnections
 * records the person's id and starts the base class's load, which runs only once that id is set.
 * fetchPage then builds the group from profileSource's JSON nodes on the session's io scheduler.
 * Errors become the state's userMessage through the repository.
 */
package com.valsafen.android.internal.connection

import com.valsafen.android.internal.api.text
import com.valsafen.android.internal.i50.d
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.list.ListViewModelBase
import com.valsafen.android.internal.people.PersonItem
import com.valsafen.android.internal.peoplelist.PeopleGroup
import com.valsafen.android.internal.person.PersonProfileSource
import io.reactivex.rxjava3.core.Single

/** The connections the signed-in user shares with one person, in one group. */
class CommonConnectionsViewModel(
    baseDependencies: ScreenDependencies,
    private val profileSource: PersonProfileSource,
) : d<PeopleGroup<out PersonItem>, ListViewModelBase<PeopleGroup<out PersonItem>>>(baseDependencies) {

    /**
     * This stays null until loadConnections sets it, and while it is null load does nothing.
     */
    private var userId: String? = null

    /** Loads the connections shared with [userId]. */
    fun loadConnections(userId: String) {
        this.userId = userId
        load()
    }

    // The list waits for the person: the fragment's base loads before it is known.
    override fun load() {
        if (userId != null) super.load()
    }

    /**
     * page and pageSize are not read; each call asks for all shared connections at once.
     */
    override fun fetchPage(page: Int, pageSize: Int): Single<List<PeopleGroup<out PersonItem>>> = Single.fromCallable {
        val nodes = profileSource.commonConnectionNodes(userId)
        val people = List(nodes.length()) { index ->
            val node = nodes.getJSONObject(index)
            // A missing first or last name becomes an empty string. A missing or JSON-null
            // jobTitle or company becomes null instead of optString's fallback text.
            PersonItem(
                node.getString("id"), node.text("firstName").orEmpty(), node.text("lastName").orEmpty(),
                node.optString("jobTitle").takeUnless { node.isNull("jobTitle") }, node.optString("company").takeUnless { node.isNull("company") },
            )
        }
        // An empty result yields an empty list rather than an empty group; otherwise the list
        // holds exactly one group.
        listOfNotNull(PeopleGroup(people).takeIf { people.isNotEmpty() })
    }.subscribeOn(userSession.io())

    /**
     * A null error leaves userMessage null.
     */
    override fun createState(items: List<PeopleGroup<out PersonItem>>, refreshing: Boolean, error: Throwable?) =
        ListViewModelBase(items, userMessage = error?.let { repository.getErrorMessage(it) })
}
