package com.valsafen.android.internal.fx0

import io.reactivex.rxjava3.core.ObservableSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asFlow

/** kotlinx.coroutines.rx3 (RxConvertKt) under its relocated name; each member forwards to the real one. */
object k {
    /** asFlow */
    @JvmStatic
    fun <T : Any> c(source: ObservableSource<T>): Flow<T> = source.asFlow()
}
