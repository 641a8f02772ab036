package com.valsafen.android.internal.lv

import com.valsafen.android.internal.cq0.i0
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * RxRelay's BehaviorRelay under its relocated name: keeps the latest value, replays it to new
 * subscribers and never terminates.
 */
class b<T : Any> private constructor(private val subject: BehaviorSubject<T>) : i0<T>(), Consumer<T> {

    override fun subscribeActual(observer: Observer<in T>) = subject.subscribe(observer)

    override fun accept(value: T) = subject.onNext(value)

    /** getValue */
    fun V8(): T? = subject.value

    val value: T? get() = subject.value

    fun hasValue(): Boolean = subject.hasValue()

    companion object {
        /** create */
        @JvmStatic
        fun <T : Any> T8(): b<T> = b(BehaviorSubject.create())

        /** createDefault */
        @JvmStatic
        fun <T : Any> U8(defaultValue: T): b<T> = b(BehaviorSubject.createDefault(defaultValue))
    }
}
