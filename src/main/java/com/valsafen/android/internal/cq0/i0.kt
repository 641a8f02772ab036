/*
 * Subclasses the RxJava 3 Observable so a chain stays typed as i0. Each short-named operator calls
 * the real operator and passes the result through wrap. wrap returns the source unchanged when it
 * already is an i0; otherwise it returns a Wrapped that forwards subscriptions, so wrapping adds
 * at most one layer. Kotlin lambdas are adapted to the Function, Consumer and Action interfaces of
 * RxJava.
 */
package com.valsafen.android.internal.cq0

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableOnSubscribe
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.TimeUnit

/**
 * RxJava 3 [Observable] under its relocated name. Members forward to the real operators and keep
 * the chain typed as [i0].
 */
abstract class i0<T : Any> : Observable<T>() {

    /** subscribeOn */
    fun q6(scheduler: Scheduler): i0<T> = wrap(subscribeOn(scheduler))

    /** observeOn */
    fun z4(scheduler: Scheduler): i0<T> = wrap(observeOn(scheduler))

    /** debounce */
    fun D1(timeout: Long, unit: TimeUnit): i0<T> = wrap(debounce(timeout, unit))

    /** skip */
    fun Q5(count: Long): i0<T> = wrap(skip(count))

    /** map */
    fun <R : Any> X3(mapper: (T) -> R): i0<R> = wrap(map(Function { mapper(it) }))

    /** map, kept as an [i0] for callers that use the real name */
    fun <R : Any> map(mapper: (T) -> R): i0<R> = X3(mapper)

    /** flatMapSingle */
    fun <R : Any> Q2(mapper: (T) -> SingleSource<R>): i0<R> = wrap(flatMapSingle(Function { mapper(it) }))

    /** doOnNext */
    fun j2(onNext: (T) -> Unit): i0<T> = wrap(doOnNext(Consumer { onNext(it) }))

    /** doOnSubscribe */
    fun k2(onSubscribe: (Disposable) -> Unit): i0<T> = wrap(doOnSubscribe(Consumer { onSubscribe(it) }))

    /** doFinally */
    fun b2(onFinally: () -> Unit): i0<T> = wrap(doFinally(Action { onFinally() }))

    /** doOnComplete */
    fun c2(onComplete: () -> Unit): i0<T> = wrap(doOnComplete(Action { onComplete() }))

    /** firstElement */
    fun u2(): Maybe<T> = firstElement()

    companion object {
        /** Views any [ObservableSource] as an [i0]. */
        @JvmStatic
        fun <T : Any> wrap(source: ObservableSource<T>): i0<T> {
            // T is erased at runtime, so the cast tests only for i0. The element type comes from
            // the parameter's declared type.
            @Suppress("UNCHECKED_CAST")
            return source as? i0<T> ?: Wrapped(source)
        }

        /** create */
        @JvmStatic
        fun <T : Any> C1(source: ObservableOnSubscribe<T>): i0<T> = wrap(Observable.create(source))

        /** interval */
        @JvmStatic
        fun z3(initialDelay: Long, period: Long, unit: TimeUnit): i0<Long> =
            wrap(Observable.interval(initialDelay, period, unit))

        /** error */
        @JvmStatic
        fun <T : Any> error(throwable: Throwable): i0<T> = wrap(Observable.error(throwable))
    }

    /**
     * Wrapped holds nothing but the source, and each subscribe reaches the source anew. A cold
     * source therefore runs once for each subscriber.
     */
    private class Wrapped<T : Any>(private val source: ObservableSource<T>) : i0<T>() {
        override fun subscribeActual(observer: Observer<in T>) {
            source.subscribe(observer)
        }
    }
}
