package com.valsafen.android.internal.cq0

/** RxJava 3 Scheduler under its readable relocated name. */
typealias Scheduler = io.reactivex.rxjava3.core.Scheduler
