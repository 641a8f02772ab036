package com.dravono.apps.feature.exhibitors.linked

import androidx.lifecycle.viewModelScope
import com.valsafen.android.internal.aa0.a
import com.valsafen.android.internal.h40.m
import com.valsafen.android.internal.i50.d as PagingViewModel
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.q30.l
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import com.valsafen.android.internal.h40.a as ExhibitorRow
import com.valsafen.android.internal.h40.f as ExhibitorRowConverter

/**
 * The exhibitors linked to an exhibitor or a session ([linkedId]) at an event, all in one page; a row's
 * box turns its bookmark over and tells the other exhibitor screens.
 */
class LinkedExhibitorsListViewModel(
    baseDependencies: ScreenDependencies,
    private val exhibitorRepository: l,
    private val converter: ExhibitorRowConverter,
    private val bookmarkExhibitorUseCase: com.valsafen.android.internal.w40.a,
) : PagingViewModel<m, a<m>>(baseDependencies) {

    private var linkedEventId: String? = null
    private lateinit var linkedId: String

    override val pageSize: Int = Int.MAX_VALUE

    fun setUp(eventId: String?, linkedId: String) {
        linkedEventId = eventId
        this.linkedId = linkedId
    }

    override fun fetchPage(page: Int, pageSize: Int): Single<List<m>> =
        Single.fromCallable<List<m>> { exhibitorRepository.linked(linkedEventId, linkedId).map(converter::a) }.subscribeOn(userSession.io())

    override fun createState(items: List<m>, refreshing: Boolean, error: Throwable?): a<m> =
        a(items, isRefreshing = refreshing, error = error?.let(repository::getErrorMessage))

    /** Turns [exhibitor]'s bookmark over, then loads the list again. */
    fun toggleBookmark(exhibitor: ExhibitorRow) {
        viewModelScope.launch {
            bookmarkExhibitorUseCase.g(exhibitor)
                .catch { postState(createState(state.items, false, it)) }
                .collect { refresh() }
        }
    }
}
