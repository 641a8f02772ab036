package com.valsafen.android.internal.q80

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/** Carries the call's participants from the call screen to its participants list. */
class l {
    private val participants = BehaviorSubject.createDefault(emptyList<j>())

    /** Everyone in the call, in the order the list shows them. */
    fun b(participants: List<j>) = this.participants.onNext(participants)

    fun a(): Observable<List<j>> = participants
}
