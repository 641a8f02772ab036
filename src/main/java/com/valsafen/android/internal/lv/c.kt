package com.valsafen.android.internal.lv

import com.valsafen.android.internal.cq0.i0
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.PublishSubject

/** RxRelay's PublishRelay under its relocated name: hands each value to the current subscribers and never terminates. */
class c<T : Any> private constructor(private val subject: PublishSubject<T>) : i0<T>(), Consumer<T> {

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    override fun accept(value: T) = subject.onNext(value)

    companion object {
        /** create */
        @JvmStatic
        fun <T : Any> T8(): c<T> = c(PublishSubject.create())
    }
}
