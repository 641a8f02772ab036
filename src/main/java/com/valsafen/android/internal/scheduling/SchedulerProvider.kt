package com.valsafen.android.internal.scheduling

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import javax.inject.Inject
import javax.inject.Singleton

/** The Rx schedulers to work and to deliver on; open so tests can run everything in place. */
@Singleton
open class SchedulerProvider @Inject constructor() {

    open fun io(): Scheduler = Schedulers.io()

    open fun ui(): Scheduler = AndroidSchedulers.mainThread()

    // The other names callers use for the same two schedulers.
    fun main(): Scheduler = ui()

    fun mainScheduler(): Scheduler = ui()

    fun g(): Scheduler = ui()

    fun j(): Scheduler = ui()

    fun ioScheduler(): Scheduler = io()

    fun scheduler(): Scheduler = io()

    fun i(): Scheduler = io()
}
