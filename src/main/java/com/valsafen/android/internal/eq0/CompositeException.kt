package com.valsafen.android.internal.eq0

/** RxJava 3 CompositeException under its relocated name. */
typealias CompositeException = io.reactivex.rxjava3.exceptions.CompositeException
