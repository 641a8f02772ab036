package com.valsafen.android.internal.dq0

/** RxJava 3 Disposable under its relocated name. */
typealias e = io.reactivex.rxjava3.disposables.Disposable
