package com.valsafen.android.internal.data

import com.valsafen.android.internal.domain.UserUseCase
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/** UseCaseModule's binding for [UserUseCase]; it tells the open people lists of answered connection requests. */
class PersonRepository @Inject constructor() : UserUseCase {
    private val statusChanges = PublishSubject.create<PersonIdentifierWithStatusChange>()

    fun observePersonStatusChanges(): Observable<PersonIdentifierWithStatusChange> = statusChanges.hide()

    fun onPersonStatusChanged(change: PersonIdentifierWithStatusChange) = statusChanges.onNext(change)
}
