package com.valsafen.android.internal.aq0

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler

/** RxAndroid [AndroidSchedulers] under its relocated name. */
object b {
    /** mainThread */
    @JvmStatic
    fun g(): Scheduler = AndroidSchedulers.mainThread()
}
