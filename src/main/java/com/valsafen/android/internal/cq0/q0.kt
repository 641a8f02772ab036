package com.valsafen.android.internal.cq0

/** RxJava 3 Scheduler under its relocated name. */
typealias q0 = io.reactivex.rxjava3.core.Scheduler
