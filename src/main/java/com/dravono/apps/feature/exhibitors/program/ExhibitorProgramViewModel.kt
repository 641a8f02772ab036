/*
 * Loads every session of exhibitorId in one fetch, off the main thread on userSession's io
 * scheduler. Each session's zone is replaced with the zoneId of the time-zone setting for that
 * session's event.
 */
package com.dravono.apps.feature.exhibitors.program

import com.valsafen.android.internal.i50.d
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.program.Program
import com.valsafen.android.internal.q30.l
import com.valsafen.android.internal.timezone.GetCurrentTimezoneSettingUseCase
import io.reactivex.rxjava3.core.Single

/** The sessions one exhibitor runs, in the time zone shown for their event. */
class ExhibitorProgramViewModel(
    baseDependencies: ScreenDependencies,
    private val exhibitorRepository: l,
    private val timezone: GetCurrentTimezoneSettingUseCase,
) : d<Program, ExhibitorProgramState>(baseDependencies) {

    /**
     * The fragment sets this in createViewModel; a fetch that runs first throws.
     */
    lateinit var exhibitorId: String

    // The exhibitor's sessions come in one answer.
    override val pageSize: Int = Int.MAX_VALUE

    /**
     * page and pageSize go unused. timezone is called once for each session, so sessions of
     * different events can end up with different zones.
     */
    override fun fetchPage(page: Int, pageSize: Int): Single<List<Program>> =
        Single.fromCallable { exhibitorRepository.sessions(exhibitorId).map { it.copy(zone = timezone(it.eventId).zoneId) } }
            .subscribeOn(userSession.io())

    override fun createState(items: List<Program>, refreshing: Boolean, error: Throwable?) =
        ExhibitorProgramState(items, refreshing, error)
}
