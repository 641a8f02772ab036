package com.valsafen.android.internal.fx0

import io.reactivex.rxjava3.core.ObservableSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow
import kotlinx.coroutines.rx3.asObservable
import com.valsafen.android.internal.cq0.i0

/** kotlinx.coroutines.rx3 (RxConvertKt) under its relocated name; each member forwards to the real one. */
object k {
    /** asFlow */
    @JvmStatic
    fun <T : Any> c(source: ObservableSource<T>): Flow<T> = source.asFlow()

    /** asObservable */
    @JvmStatic
    fun <T : Any> h(flow: Flow<T>): i0<T> = i0.wrap(flow.asObservable())
}
