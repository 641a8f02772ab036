package com.valsafen.android.internal.fx0

import com.valsafen.android.internal.cq0.i0
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx3.asObservable

/** Flow.asObservable, typed as the relocated Observable. */
fun <T : Any> Flow<T>.h(): i0<T> = i0.wrap(asObservable())
