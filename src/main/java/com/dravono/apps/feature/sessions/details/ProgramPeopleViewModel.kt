/*
 * Loads one session's speakers or attendees as a single page, choosing the list by type; both
 * fields must be set before the first fetch.
 */
package com.dravono.apps.feature.sessions.details

import com.valsafen.android.internal.cards.PeopleCardType
import com.valsafen.android.internal.i50.d
import com.valsafen.android.internal.injection.ScreenDependencies
import com.valsafen.android.internal.person.Person
import com.valsafen.android.internal.program.ProgramRepository
import io.reactivex.rxjava3.core.Single

/** The speakers or the attendees of one session, read with the session. */
class ProgramPeopleViewModel(
    baseDependencies: ScreenDependencies,
    private val programRepository: ProgramRepository,
) : d<Person, ProgramPeopleState>(baseDependencies) {

    /**
     * The opening fragment sets both fields before loading; fetchPage reads them, and a lateinit
     * read throws if either is unset.
     */
    lateinit var programId: String
    lateinit var type: PeopleCardType

    // The session comes with all its people in one answer.
    override val pageSize: Int = Int.MAX_VALUE

    override fun fetchPage(page: Int, pageSize: Int): Single<List<Person>> =
        Single.fromCallable {
            // Any type other than SPEAKERS reads the attendees; page and pageSize go unused, so
            // each fetch returns the whole list.
            programRepository.session(programId).let { if (type == PeopleCardType.SPEAKERS) it.speakers else it.attendees }
        }.subscribeOn(userSession.io())

    override fun createState(items: List<Person>, refreshing: Boolean, error: Throwable?) =
        ProgramPeopleState(items, refreshing, error)
}
