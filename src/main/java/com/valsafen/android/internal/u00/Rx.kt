package com.valsafen.android.internal.u00

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/** Subscribes with [onNext]; an error is logged instead of crashing the app. */
fun <T : Any> Observable<T>.subscribeSafely(onNext: (T) -> Unit): Disposable =
    subscribe({ onNext(it) }, { Timber.e(it, "Error in observed stream") })
