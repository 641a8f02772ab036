package com.valsafen.android.internal.dq0

/** RxJava 3 Disposable under its readable relocated name. */
typealias Disposable = io.reactivex.rxjava3.disposables.Disposable
