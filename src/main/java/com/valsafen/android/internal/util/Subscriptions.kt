package com.valsafen.android.internal.util

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import timber.log.Timber

/** Subscribes onSuccess to single; a failure is logged. */
fun <T : Any> subscribeTo(single: Single<T>, onSuccess: (T) -> Unit): Disposable =
    single.subscribe({ onSuccess(it) }, { Timber.e(it) })
