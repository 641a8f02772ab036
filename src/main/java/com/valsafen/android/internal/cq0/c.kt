package com.valsafen.android.internal.cq0

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableObserver
import io.reactivex.rxjava3.core.CompletableSource

/**
 * RxJava 3 [Completable] under its relocated name. Members forward to the real operators and
 * keep the chain typed as [c].
 */
abstract class c : Completable() {

    /** andThen */
    fun h(next: CompletableSource): c = wrap(andThen(next))

    companion object {
        /** Views any [CompletableSource] as a [c]. */
        @JvmStatic
        fun wrap(source: CompletableSource): c = source as? c ?: Wrapped(source)

        /** complete */
        @JvmStatic
        fun t(): c = wrap(Completable.complete())
    }

    private class Wrapped(private val source: CompletableSource) : c() {
        override fun subscribeActual(observer: CompletableObserver) {
            source.subscribe(observer)
        }
    }
}
