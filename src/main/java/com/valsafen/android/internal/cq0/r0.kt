/*
 * Subclasses the RxJava 3 Single so a chain stays typed as r0, using the same wrap scheme as i0:
 * operators forward to those of Single and rewrap. Those that leave Single return c for
 * Completable results, or l for the Flowable that merge gives. r subscribes with two lambdas and
 * returns the Disposable the caller keeps in order to cancel.
 */
package com.valsafen.android.internal.cq0

import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * RxJava 3 [Single] under its relocated name. Members forward to the real operators and keep the
 * chain typed as [r0].
 */
abstract class r0<T : Any> : Single<T>() {

    /** map */
    fun <R : Any> P0(mapper: (T) -> R): r0<R> = wrap(map(Function { mapper(it) }))

    /** subscribeOn */
    fun O1(scheduler: Scheduler): r0<T> = wrap(subscribeOn(scheduler))

    /** observeOn */
    fun h1(scheduler: Scheduler): r0<T> = wrap(observeOn(scheduler))

    /** flatMapCompletable */
    fun u0(mapper: (T) -> CompletableSource): c = c.wrap(flatMapCompletable(Function { mapper(it) }))

    /** subscribe */
    fun r(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit): Disposable = subscribe({ onSuccess(it) }, { onError(it) })

    /** ignoreElement */
    fun M0(): c = c.wrap(ignoreElement())

    companion object {
        /** Views any [SingleSource] as an [r0]. */
        @JvmStatic
        fun <T : Any> wrap(source: SingleSource<T>): r0<T> {
            // T is erased at runtime, so the cast tests only for r0. The element type comes from
            // the parameter's declared SingleSource<T>.
            @Suppress("UNCHECKED_CAST")
            return source as? r0<T> ?: Wrapped(source)
        }

        /** just */
        @JvmStatic
        fun <T : Any> N0(item: T): r0<T> = wrap(Single.just(item))

        /** merge */
        @JvmStatic
        fun <T : Any> W0(sources: Iterable<SingleSource<out T>>): l<T> = l.wrap(Single.merge(sources))

        /** timer */
        @JvmStatic
        fun g2(delay: Long, unit: TimeUnit): r0<Long> = wrap(Single.timer(delay, unit))
    }

    /**
     * Each subscribe is forwarded to the source, so nothing is cached between subscribers.
     */
    private class Wrapped<T : Any>(private val source: SingleSource<T>) : r0<T>() {
        override fun subscribeActual(observer: SingleObserver<in T>) {
            source.subscribe(observer)
        }
    }
}
