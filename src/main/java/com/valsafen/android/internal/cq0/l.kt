package com.valsafen.android.internal.cq0

import io.reactivex.rxjava3.core.Flowable
import org.reactivestreams.Publisher
import org.reactivestreams.Subscriber

/**
 * RxJava 3 [Flowable] under its relocated name (what [r0.W0] returns). Members forward to the
 * real operators.
 */
abstract class l<T : Any> : Flowable<T>() {

    /** toList */
    fun w8(): r0<List<T>> = r0.wrap(toList())

    companion object {
        /** Views any [Publisher] as an [l]. */
        @JvmStatic
        fun <T : Any> wrap(source: Publisher<T>): l<T> {
            @Suppress("UNCHECKED_CAST")
            return source as? l<T> ?: Wrapped(source)
        }
    }

    private class Wrapped<T : Any>(private val source: Publisher<T>) : l<T>() {
        override fun subscribeActual(subscriber: Subscriber<in T>) {
            source.subscribe(subscriber)
        }
    }
}
