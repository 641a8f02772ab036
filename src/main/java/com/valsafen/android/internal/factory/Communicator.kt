package com.valsafen.android.internal.factory

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * What the session carousel and its pages tell each other: the user leaving the app with Home
 * (a playing page then goes to picture-in-picture), and a page asking for the session list.
 */
class Communicator {
    private val homeButton = PublishSubject.create<Boolean>()
    private val programs = BehaviorSubject.createDefault(false)

    val homeButtonPressed: Observable<Boolean> get() = homeButton

    /** Whether the list of all sessions is asked for. */
    val programsShown: Observable<Boolean> get() = programs

    /** Home presses. */
    fun d(): Observable<Boolean> = homeButton

    /** Reports a Home press. */
    fun b(pressed: Boolean) = homeButton.onNext(pressed)

    fun showPrograms(show: Boolean) = programs.onNext(show)
}
