/*
 * Fetches the user's communities page by page from the data source on userSession's io scheduler
 * and wraps the loaded items in CommunityListState through createState. openCommunity records the
 * chosen community with the selection manager.
 */
package com.dravono.apps.feature.community.list

import com.valsafen.android.internal.community.SelectedCommunityOrEventManager
import com.valsafen.android.internal.i50.d
import com.valsafen.android.internal.injection.ScreenDependencies
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

/** Pages through the user's communities; opening one selects it, which the home tab follows. */
@HiltViewModel
class CommunityListViewModel @Inject constructor(
    baseDependencies: ScreenDependencies,
    private val dataSource: com.valsafen.android.internal.q30.e,
    private val selectedCommunityOrEventManager: SelectedCommunityOrEventManager,
) : d<Community, CommunityListState>(baseDependencies) {

    override fun fetchPage(page: Int, pageSize: Int): Single<List<Community>> =
        dataSource.myCommunities(page, pageSize).subscribeOn(userSession.io())

    override fun createState(items: List<Community>, refreshing: Boolean, error: Throwable?) =
        CommunityListState(items, refreshing, error)

    fun openCommunity(community: Community) {
        // The event is cleared before the community is set. HomeTabDecisionMakerViewModel lets a
        // selected event win, so a leftover event would keep the home tab on that event.
        selectedCommunityOrEventManager.selectEvent(null)
        selectedCommunityOrEventManager.selectCommunity(community.id)
    }
}
