package com.valsafen.android.internal.fx0

import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx3.rxSingle

/** kotlinx.coroutines.rx3 rxSingle under its relocated name. */
fun <T : Any> c(block: suspend CoroutineScope.() -> T): Single<T> = rxSingle(block = block)
