package com.valsafen.android.internal.u00

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/** Rx helpers for view models. */
object u {

    /** Subscribes to [source] with [onSuccess]; an error is logged instead of crashing the app. */
    @JvmStatic
    fun <T : Any> b(source: Single<T>, onSuccess: (T) -> Unit): Disposable =
        source.subscribe({ onSuccess(it) }, { Timber.e(it, "Error in single") })
}
