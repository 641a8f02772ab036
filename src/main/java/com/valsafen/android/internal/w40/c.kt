package com.valsafen.android.internal.w40

import com.valsafen.android.internal.cq0.i0
import com.valsafen.android.internal.f20.f
import io.reactivex.rxjava3.subjects.PublishSubject

/** Tells every open exhibitor screen when an exhibitor's bookmark changed (ExhibitorBookmarkCommunicator). */
class c {
    private val changes = PublishSubject.create<f>().toSerialized()

    fun a(): i0<f> = i0.wrap(changes)

    fun b(state: f) = changes.onNext(state)
}
