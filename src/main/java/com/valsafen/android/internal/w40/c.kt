package com.valsafen.android.internal.w40

import com.valsafen.android.internal.cq0.i0
import com.valsafen.android.internal.f20.f
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.subjects.PublishSubject

/** Tells every open exhibitor screen, on the main thread, when an exhibitor's bookmark changed (ExhibitorBookmarkCommunicator). */
class c {
    private val changes = PublishSubject.create<f>().toSerialized()

    fun a(): i0<f> = i0.wrap(changes.observeOn(AndroidSchedulers.mainThread()))

    fun b(state: f) = changes.onNext(state)
}
