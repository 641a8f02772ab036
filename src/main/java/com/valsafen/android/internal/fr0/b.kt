package com.valsafen.android.internal.fr0

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

/** RxJava 3 Schedulers under its relocated name. */
object b {
    /** io */
    @JvmStatic
    fun e(): Scheduler = Schedulers.io()
}
