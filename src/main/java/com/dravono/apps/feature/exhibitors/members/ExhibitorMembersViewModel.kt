/*
 * fetchPage ignores page and pageSize, reads every member of exhibitorId from the repository on
 * userSession's io scheduler, and createState wraps items, refreshing flag and error in
 * ExhibitorMembersState.
 */
package com.dravono.apps.feature.exhibitors.members

import com.valsafen.android.internal.i50.d
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.q30.l
import io.reactivex.rxjava3.core.Single

/** The people of one exhibitor's team. */
class ExhibitorMembersViewModel(
    baseDependencies: ScreenDependencies,
    private val exhibitorRepository: l,
) : d<ExhibitorMember, ExhibitorMembersState>(baseDependencies) {

    /**
     * The fragment sets this in createViewModel; a fetch that runs before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var exhibitorId: String

    // The team comes in one answer.
    override val pageSize: Int = Int.MAX_VALUE

    override fun fetchPage(page: Int, pageSize: Int): Single<List<ExhibitorMember>> =
        Single.fromCallable { exhibitorRepository.members(exhibitorId) }.subscribeOn(userSession.io())

    override fun createState(items: List<ExhibitorMember>, refreshing: Boolean, error: Throwable?) =
        ExhibitorMembersState(items, refreshing, error)
}
