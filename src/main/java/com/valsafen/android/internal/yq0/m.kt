package com.valsafen.android.internal.yq0

import com.valsafen.android.internal.cq0.i0
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables

/** RxKotlin [Observables] under its relocated name. */
object m {
    /** combineLatest */
    fun <T1 : Any, T2 : Any> a(source1: Observable<T1>, source2: Observable<T2>): i0<Pair<T1, T2>> =
        i0.wrap(Observables.combineLatest(source1, source2))
}
